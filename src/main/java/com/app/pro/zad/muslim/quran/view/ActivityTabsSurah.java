/*
 * Hosts a three-tab screen for surahs, juz and bookmarks, built from a ViewPager and a TabLayout.
 * Listeners in both directions keep the selected tab and the visible page in step. mListTab
 * supplies both the tab titles and the pager's page count, so getItem's three cases have to stay
 * in the same order as those titles. The options menu opens the search and audio screens.
 */
package com.app.pro.zad.muslim.quran.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.CheckLocalRtl;
import com.app.pro.zad.muslim.utils.animation.ZoomOutPageTransformer;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class ActivityTabsSurah extends AppCompatActivity {
    public static final String TAG = "ActivityTabsSurah";
    private Activity activity;
    private ArrayList<String> mListTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_surah);
        activity= this;
        setToolbar();
        // setTabLayout fills mListTab before setting the adapter, because setAdapter can already
        // ask getCount for the page count.
        setTabLayout();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);
    }

    private void setTabLayout() {
        mListTab = new ArrayList<>();
        mListTab.add("سور القرآن");
        mListTab.add("أجزاء القرآن");
        mListTab.add("إشارات مرجعية");

        final ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // The tabs are added by hand instead of being linked with setupWithViewPager. The two
        // listeners that follow sync a page swipe to the tab and a tab tap to the page.
        for (String tabTitle:mListTab){tabLayout.addTab(tabLayout.newTab().setText(tabTitle));}
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Mirror the pager so page order follows right-to-left reading
        if (CheckLocalRtl.isRTL(Locale.getDefault())){
            viewPager.setRotationY(180);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tabs_surah, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_search) {
            Intent i = new Intent(activity, ActivitySearchQuran.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.item_audio) {
            Intent i = new Intent(activity, ActivityAudioQuran.class);
            startActivity(i);
        }
        // Returns false even when a matching item has started an activity; the activity is started
        // either way.
        return false;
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

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            // Only the selected tab's fragment is moved to the resumed state.
            super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map to fragments in the order of mListTab: 0 surahs, 1 juz, 2 bookmarks.
            // null is returned only for a position outside 0 to 2, and getCount, which is 3, keeps
            // the pager from asking for one.
            switch (position) {
                case 0:
                    return FragmentSurah.newInstance();
                case 1:
                    return JuzFragment.newInstance();
                case 2:
                    return FragmentMarks.newInstance();
            }
            return null;
        }
        @Override
        public int getCount() {
            return mListTab.size();
        }
    }

}
