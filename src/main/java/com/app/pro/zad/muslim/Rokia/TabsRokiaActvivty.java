/*
 * Shows two tabs of rokia lists, each page a fragment holding a RecyclerView fed by AdapterRokia.
 * setTabLayout fills the tab names, attaches SectionsPagerAdapter to the pager, adds one tab per
 * name and links pager and tabs both ways, so swiping and tapping stay in step. Each fragment gets
 * its tab title as an argument and matches that string to pick ContentListRokiaQuran or
 * ContentListRokiaSuna. For that reason the titles in getItem and onCreateView must match exactly.
 * Right-to-left locales mirror the pager and turn each page back.
 */
package com.app.pro.zad.muslim.Rokia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.CheckLocalRtl;
import com.app.pro.zad.muslim.utils.animation.ZoomOutPageTransformer;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class TabsRokiaActvivty extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Tab names. SectionsPagerAdapter.getCount reads its size, so the list must be filled before
     * the adapter is attached.
     */
    private ArrayList<String> mListTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_rokia);

        setToolbar();
        setTabLayout();
    }

    /**
     * Takes the title from the intent extra const_title_list. The action bar must be set before
     * the null check, and the icon is set after home-as-up so that it replaces the default arrow.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv_title_toolbar = findViewById(R.id.title_toolbar);

        String title_list = getIntent().getStringExtra("const_title_list");
        tv_title_toolbar.setText(title_list);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);
    }

    private void setTabLayout() {
        // Init Tab
        mListTab = new ArrayList<>();
        mListTab.add("من القرآن الكريم");
        mListTab.add("من السنة النبوية");

        // mListTab is already filled at this point because attaching the adapter makes the pager
        // ask for its count.
        ViewPager view_pager = findViewById(R.id.view_pager);

        TabLayout tabLayout = findViewById(R.id.tabs);

        // Set an Adapter on the ViewPager
        view_pager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        // Addition Animation to ViewPager
        view_pager.setPageTransformer(true, new ZoomOutPageTransformer());

        // Set tabs.
        for (String nameTab : mListTab) {
            // Tabs are added in the same order as the adapter positions, so tab 0 matches page 0
            // and tab 1 matches page 1.
            tabLayout.addTab(tabLayout.newTab().setText(nameTab));
        }

        // Give the TabLayout the ViewPager.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Give the ViewPager the TabLayout.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_pager));

        // Mirrors the pager's swipe direction for right-to-left locales; each fragment root is
        // rotated back in onCreateView.
        if (CheckLocalRtl.isRTL(Locale.getDefault())) {
//            For Right to left
            view_pager.setRotationY(180);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back key; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Non-static because getCount reads the activity's mListTab.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Only positions 0 and 1 build fragments. getCount is 2 here, so the pager never asks
            // for another position.
            switch (position) {
                case 0:
                    return PlaceholderRokiaFrag.newInstance(position, "من القرآن الكريم");
                case 1:
                    return PlaceholderRokiaFrag.newInstance(position, "من السنة النبوية");
            }
            return null;
        }

        @Override
        public int getCount() {
            return mListTab.size();
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderRokiaFrag extends Fragment {
        public static final String TAG = "PlaceholderRokiaFrag";

        /**
         * Argument keys written by newInstance; onCreateView reads the title key to choose the
         * content.
         */
        public static final String ARG_SECTION_NUMBER = "section_number";
        public static final String ARG_SECTION_TITLE = "section_title";
        private RecyclerView recyclerRokia;
        private AdapterRokia adapterRokia;
        private ArrayList<ModelRokia> listRokia;

        /**
         * Number and title go into the arguments so that a recreated fragment gets them back.
         */
        public static PlaceholderRokiaFrag newInstance(int sectionNumber, String sectionTitle) {
            PlaceholderRokiaFrag fragment = new PlaceholderRokiaFrag();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            args.putString(ARG_SECTION_TITLE, sectionTitle);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                 Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.content_rokia, container, false);

            // GET CONTENT
            String title_list = getArguments().getString(ARG_SECTION_TITLE);
            // The title must equal one of the two tab strings; the matching case loads that list
            // from its content class.
            switch (title_list) {
                case "من القرآن الكريم":
                    listRokia = ContentListRokiaQuran.getInstance(getActivity()).listRokiaQuran();
                    break;
                case "من السنة النبوية":
                    listRokia = ContentListRokiaSuna.getInstance(getActivity()).listRokiaSuna();
                    break;
            }

            // setHasFixedSize tells the RecyclerView that its own size does not depend on the
            // adapter's contents.
            recyclerRokia = rootView.findViewById(R.id.recycler_view);
            recyclerRokia.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerRokia.setHasFixedSize(true);

            // The fragment's context serves the adapter for inflation, theme lookup and font
            // assets.
            adapterRokia = new AdapterRokia(getContext(), listRokia);
            recyclerRokia.setAdapter(adapterRokia);

            // Turns the page back inside the mirrored pager so its list reads the normal way
            // round.
            if (CheckLocalRtl.isRTL(Locale.getDefault())) {
//            For Right to left
                rootView.setRotationY(180);
            }

            return rootView;
        }
    }

}
