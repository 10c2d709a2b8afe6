/*
 * Shows Quran pages in a swipeable pager with one fragment per page number read from the database.
 * The activity reads the surah name and starting page from the launching intent and loads every
 * page number into the static list_page. It then posts the pager setup so that the pager opens at
 * the index of the requested page. Each PlaceholderQuranAya fragment maps its pager position back
 * to a page number through list_page, loads that page's ayat, fills the header views and binds the
 * list. The fragment also handles the copy, bookmark and share buttons on each aya. The activity
 * and the fragments share these static fields, so list_page has to be filled before the adapter
 * counts pages or any fragment reads its page.
 */
package com.app.pro.zad.muslim.quran.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.adapter.AdapterAya;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.utils.CheckLocalRtl;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;
import com.app.pro.zad.muslim.utils.animation.DepthPageTransformer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityListAyaQuran extends AppCompatActivity {
    public static final String TAG = "ActivityListAyaQuran";
    /**
     * Page number taken from the intent, 0 when the extra is absent; it is used only to choose the
     * pager's starting index.
     */
    public static  int ARG_PAGE_SURAH;
    public static String ARG_NAME_SURAH;
    /**
     * Page numbers in the order the database returns them: pager position i shows page
     * list_page.get(i), and the list's size is the page count.
     */
    public static ArrayList<Integer> list_page = new ArrayList<>();
    private SQLiteQuranHelper sqLiteQuranHelper;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_aya_quran);
        activity = this;

        sqLiteQuranHelper = new SQLiteQuranHelper(this);

        // The extra keys must match the ones the launching screen puts into the intent, or the
        // name is null and the page falls back to 0.
        ARG_NAME_SURAH =  getIntent().getStringExtra("const_name_surah");
        ARG_PAGE_SURAH =  getIntent().getIntExtra("const_page_surah",0);
        Log.e(TAG,ARG_NAME_SURAH);

        // Replaces the shared static list each time the activity is created; every fragment later
        // reads its page number from it by position.
        list_page = sqLiteQuranHelper.retrieveAllPage();
        // The Handler is created on the main thread, so the pager setup runs on a later pass of
        // the main looper, after onCreate has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setTabLayout();
            }
        });
    }
    private void setTabLayout() {
        final ViewPager viewPager = findViewById(R.id.view_pager);
        ActivityListAyaQuran.SectionsPagerAdapter adapter = new ActivityListAyaQuran.SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // indexOf maps a page number to a pager index; for example, with list_page [1, 2, 3] and
        // page 3 the pager opens at index 2. A page not in the list gives -1, which ViewPager
        // clamps to the first page.
        viewPager.setCurrentItem(list_page.indexOf(ARG_PAGE_SURAH));
        // Mirror the pager so page order follows right-to-left reading
        if (CheckLocalRtl.isRTL(Locale.getDefault())){
            viewPager.setRotationY(180);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds one PlaceholderQuranAya per entry in list_page; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is moved to the
     * resumed state.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Only the pager position is handed over; the fragment turns it into a page number
            // itself.
            return ActivityListAyaQuran.PlaceholderQuranAya.newInstance(position);
        }

        @Override
        public int getCount() {
            return list_page.size();
        }
    }

    /**
     * One Quran page: its ayat listed in a RecyclerView, a header showing page, juz and surah
     * details, and an audio bottom sheet.
     */
    public static class PlaceholderQuranAya extends Fragment implements OnItemClickListener{

        private static final String ARG_SECTION_NUMBER = "section_number";
        private View rootView;
        private SQLiteQuranHelper sqLiteQuranHelper;
        private ArrayList<ModelAya> mList;
        /**
         * Static and reassigned by every fragment that runs sheetBehaviorAudio, so it points at
         * the sheet of the most recently set-up page, which is not necessarily the visible one.
         */
        public static BottomSheetBehavior bottom_sheet_audio;

        public PlaceholderQuranAya() {
        }
        /**
         * The position is stored in the arguments Bundle rather than a field, so it is still there
         * when the fragment manager recreates the fragment.
         */
        public static ActivityListAyaQuran.PlaceholderQuranAya newInstance(int sectionNumber) {
            ActivityListAyaQuran.PlaceholderQuranAya fragment = new ActivityListAyaQuran.PlaceholderQuranAya();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.content_list_aya_quran, container, false);
            // Undo the pager's mirroring so the page content reads normally
            if (CheckLocalRtl.isRTL(Locale.getDefault())){
                rootView.setRotationY(180);
            }
            return rootView;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            sqLiteQuranHelper = new SQLiteQuranHelper(getContext());
            // This is an index into list_page, not the page number itself.
            int position_page = getArguments().getInt(ARG_SECTION_NUMBER);
            TextView tv_type_surah = rootView.findViewById(R.id.tv_type_surah);
            TextView tv_juz_surah = rootView.findViewById(R.id.tv_juz_surah);
            TextView tv_number_page = rootView.findViewById(R.id.tv_number_page);
            TextView tv_name_surah = rootView.findViewById(R.id.tv_name_surah);
            TextView tv_number_page_header = rootView.findViewById(R.id.tv_number_page_header);
            TextView tv_count_surah = rootView.findViewById(R.id.tv_count_surah);
            // The page number is passed as a string. The lines below call get(0) and get(size -
            // 1), so the query must return at least one aya or they throw
            // IndexOutOfBoundsException.
            mList = sqLiteQuranHelper.retrieveAyaByPage(String.valueOf(list_page.get(position_page)));
            tv_number_page.setText("صفحة  ( ");
            // For page 3 this yields the page label followed by "( 3 )", and the header label
            // followed by "3".
            tv_number_page.append(String.format("%d",list_page.get(position_page)));
            tv_number_page.append(" )");
            tv_number_page_header.setText("ص ");
            tv_number_page_header.append(String.format("%d",list_page.get(position_page)));
            tv_juz_surah.setText("الجزء  ");
            // The juz comes from the last aya on the page; the surah name, type and count come from
            // the first, so a page spanning two surahs describes the earlier one throughout.
            tv_juz_surah.append(String.format("%d",mList.get(mList.size()-1).getJuz()));
            tv_name_surah.setText(mList.get(0).getNameSurah());
            tv_type_surah.setText(mList.get(0).getTypeSurah());
            // The aya count is looked up by the name of the first aya's surah, matching the name
            // shown just above.
            tv_count_surah.setText(String.format("%d",sqLiteQuranHelper.retrieveSizeSurah(mList.get(0).getNameSurah())));
            tv_count_surah.append(" آية");
            sheetBehaviorAudio();


        }

        @Override
        public void onStart() {
            super.onStart();
            // Runs each time the fragment becomes started, so returning to a page rebuilds its
            // list from mList.
            populateRecyclerView();
        }

        /**
         * Creates a new layout manager and adapter over mList on every call. It is called from
         * onStart and again after a bookmark change, so each row shows its current mark state.
         */
        private void populateRecyclerView() {

            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(true);

            AdapterAya adapter = new AdapterAya(getActivity(),mList);
            recyclerView.setAdapter(adapter);
            // The adapter reports clicks through OnItemClick below with the clicked button and the
            // row position.
            adapter.setOnItemClickListener(this);
        }

        private void sheetBehaviorAudio() {
            View bottomSheet = rootView.findViewById(R.id.bottom_sheet);
            bottom_sheet_audio = BottomSheetBehavior.from(bottomSheet);
            bottom_sheet_audio.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        @Override
        public void OnItemClick(View view, int position) {
            final ModelAya modelAya= mList.get(position);
            switch (view.getId()) {
                case R.id.btn_aya_copy:
                    copyAya(view,position);
                    break;
                case R.id.btn_aya_add_bookmark:
                    bookMarkAya(modelAya);
                    break;
                case R.id.btn_aya_share:
                    shareAya(position);
                    break;
                case R.id.btn_aya_play_sound:
                    Toast.makeText(getActivity(), "قيد البرمجة", Toast.LENGTH_SHORT).show();
                      break;
            }
            Log.e(TAG,"****************************************");
            Log.e(TAG,"ID"+modelAya.getId());
            Log.e(TAG,"NUMBER SURAH"+modelAya.getNumberSurah());
            Log.e(TAG,"NUMBER AYA"+modelAya.getNumberAya());
            Log.e(TAG,"NUMBER AYA IN QURAN"+modelAya.getNumberAyaInQuran());
            Log.e(TAG,"Mark"+modelAya.getMark());
            Log.e(TAG,"****************************************");
        }

        private void audioFragment(ModelAya modelAya){
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            RunAudioAyaFragment runAudioAyaFragment = new RunAudioAyaFragment();
            Bundle bundle = new Bundle();
            bundle.putString("const_audio_url", modelAya.getAudio());
            runAudioAyaFragment.setArguments(bundle);
            transaction.replace(R.id.frame_audio,runAudioAyaFragment);
            transaction.commit();
        }

         /**
          * The mark is kept as the string "true" or "false", and any value other than "true"
          * counts as unmarked. The model is changed before the database write. If setMarkAya
          * returns false, no toast is shown and the list is not rebuilt, but the in-memory mark
          * has already been flipped.
          */
         private void bookMarkAya(ModelAya modelAya) {
            if (modelAya.getMark().equals("true")) {
                modelAya.setMark("false");
                if (sqLiteQuranHelper.setMarkAya(modelAya)) {
                    Toast.makeText(getActivity(), "تمت إزالة الإشارة المرجعية", Toast.LENGTH_SHORT).show();
                    populateRecyclerView();

                }
            } else {
                modelAya.setMark("true");
                if (sqLiteQuranHelper.setMarkAya(modelAya)) {
                    Toast.makeText(getActivity(), "تمت إضافة إشارة مرجعية", Toast.LENGTH_SHORT).show();
                    populateRecyclerView();

                }
            }
      }

    /**
     * Builds the shared text from the aya text in parentheses, a newline, then the surah name and
     * aya number. For example, text T in surah S, aya 5 gives "(T)\nS [5]". It is sent through the
     * system chooser.
     */
    private void shareAya(int position) {
        ModelAya modelAya = mList.get(position);
        ShareCompat.IntentBuilder.from(getActivity())
                .setType("text/plain")
                .setChooserTitle("مشاركة")
                .setText("("+modelAya.getTextAya()+")\n"+ modelAya.getNameSurah() +" ["+ modelAya.getNumberAya() +"]")
                .startChooser();
    }

    private void copyAya(View view,int position) {
        ModelAya modelAya = mList.get(position);
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the aya number and the clip content is the aya text alone.
        ClipData clip = ClipData.newPlainText(modelAya.getNumberAya()+"", modelAya.getTextAya());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), "تم النسخ للحافظة", Toast.LENGTH_SHORT).show();
    }
    }


}
