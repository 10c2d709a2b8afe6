/*
 * Shows the surahs from ContentSurah in an animated RecyclerView and, on a tap, opens the verse
 * list screen for that surah. The page to open at is not kept in the list: it is looked up in the
 * Quran database by surah name when the row is tapped. The tap is posted to a Handler, so the
 * activity starts after the current click handling has returned. Under a right-to-left default
 * locale the root view is mirrored around the Y axis.
 */
package com.app.pro.zad.muslim.quran.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.adapter.AdapterSurah;
import com.app.pro.zad.muslim.quran.content.ContentSurah;
import com.app.pro.zad.muslim.quran.model.ModelSurah;
import com.app.pro.zad.muslim.utils.CheckLocalRtl;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;

import java.util.ArrayList;
import java.util.Locale;

public class FragmentSurah extends Fragment implements OnItemClickListener {
    public static final String TAG = "FragmentSurah";
    private FragmentActivity activity;
    private View rootView;
    private ArrayList<ModelSurah> mList;

    private SQLiteQuranHelper sqLiteQuranHelper;

    public static FragmentSurah newInstance() {
        return new FragmentSurah();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_surah, container, false);
        activity = getActivity();

        sqLiteQuranHelper = new SQLiteQuranHelper(activity);

        populateRecyclerView();

        if (CheckLocalRtl.isRTL(Locale.getDefault())) {
            rootView.setRotationY(180);
        }

        return rootView;
    }

    /*
     * create RecyclerView and define data
     * */
    private void populateRecyclerView() {
        mList = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);

        mList = new ArrayList<>();
        // The surah list comes from the ContentSurah singleton and replaces both empty lists
        // created above; click positions index into this list.
        mList = ContentSurah.getInstance(activity).listSurahQuran();
        AdapterSurah mAdapterSurah = new AdapterSurah(activity, mList);
        recyclerView.setAdapter(mAdapterSurah);
        mAdapterSurah.setItemOnClickListener(this);

        // The fall animation plays when the RecyclerView first lays out its rows.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.recycler_fall_layout_anim);
        recyclerView.setLayoutAnimation(controller);
    }

    private void openNewActivity(int position) {
        ModelSurah mModelSurah = mList.get(position);
        // The lookup is by surah name, so the page found depends on the list's name matching the
        // name stored in the database.
        int page = sqLiteQuranHelper.retrievePageByNameSurah(mModelSurah.getName());

        Intent intentAya = new Intent(activity, ActivityListAyaQuran.class);
        // The surah id is sent as the surah number, under the same keys the bookmark and juz lists
        // use.
        intentAya.putExtra("const_number_surah", mModelSurah.getId());
        intentAya.putExtra("const_name_surah", mModelSurah.getName());
        intentAya.putExtra("const_page_surah", page);

        Log.e(TAG, String.valueOf(page));

        startActivity(intentAya);
    }

    @Override
    public void OnItemClick(View view, final int position) {
        // A Handler created without a looper binds to the calling thread's looper; click callbacks
        // run on the main thread, so openNewActivity runs there once the current click dispatch
        // has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                openNewActivity(position);
            }
        });
    }

}
