/*
 * Runs the home screen: a collapsing app bar, a navigation drawer opened from a custom toolbar
 * icon, a two-column grid of the entries from ContentMain, and a button that opens the Quran tabs.
 * Drawer items and grid taps both go through openNewActivity, which starts the chosen screen after
 * a short delay and passes the tapped title. Other drawer items rate, share or open outside links.
 * mList is shared between the grid adapter and OnItemClick, which indexes it by adapter position.
 */
package com.app.pro.zad.muslim.Main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.AsmaAllah.AsmaAllahActivity;
import com.app.pro.zad.muslim.Azkar.view.AzkarActivity;
import com.app.pro.zad.muslim.Nawawe.HadithNawaweActivity;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.Rokia.TabsRokiaActvivty;
import com.app.pro.zad.muslim.Tsbeh.TsbehActivity;
import com.app.pro.zad.muslim.ZaCustomThemes.view.ActivityCustomThemes;
import com.app.pro.zad.muslim.quran.view.ActivityTabsSurah;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.animation.AnimationViews;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        OnItemClickListener {

    public static final String TAG = "MainActivity";
    /**
     * Replaced in populateRecyclerView by the list given to the adapter, so positions reported to
     * OnItemClick index the same entries.
     */
    private ArrayList<ModelListMain> mList = new ArrayList<>();

    private Toolbar mToolbar;
    private DrawerLayout mDrawer;
    private RelativeLayout btn_read_quran;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        activity = MainActivity.this;

        // setToolbar must come first, because setDrawer hands mToolbar to the
        // ActionBarDrawerToggle.
        setToolbar();
        setDrawer();

        populateRecyclerView();

        btn_read_quran = findViewById(R.id.btn_read_quran);

        btn_read_quran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                // The Quran tabs start 300 ms after the tap, posted on the main thread.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent(activity, ActivityTabsSurah.class));
                    }
                }, 300);
            }
        });

        setCollapsing();
    }

    private void setToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Turns on the toolbar's navigation button; setDrawer later swaps its icon for the menu
        // icon and handles its clicks.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void populateRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Two columns, so the four entries from ContentMain form two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        mList = ContentMain.getInstance(activity).listMain();
        AdapterListMain adapter = new AdapterListMain(activity, mList);
        recyclerView.setAdapter(adapter);
        // The adapter reports taps back to OnItemClick on this activity.
        adapter.setOnClickListener(this);
    }

    private void setDrawer() {
        mDrawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar,
                R.string.drawer_open,
                R.string.drawer_close);
        toggle.syncState();
        mDrawer.addDrawerListener(toggle);
        // With the drawer indicator off, the toggle shows the home-as-up icon set below. It passes
        // toolbar navigation clicks to the listener set next instead of opening the drawer itself.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.icon_main_menu);

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is also true while the drawer is partly open, so a tap during a
                // slide closes it.
                if (mDrawer.isDrawerVisible(Gravity.START)) {
                    mDrawer.closeDrawer(Gravity.START);
                } else {
                    mDrawer.openDrawer(Gravity.START);
                }
            }
        });
    }

    private void setCollapsing() {
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        final AppBarLayout appBarLayout = findViewById(R.id.appbar);

        collapsingToolbar.setTitle(" ");
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // -1 marks the range as not yet read; it is fetched once on the first offset
                // callback and then reused.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the scroll range when fully
                // collapsed. With a range of 300, an offset of -300 gives 0 and counts as
                // collapsed. isShow records that state, and both branches set the title to a
                // single space, so the title stays blank either way.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                    collapsingToolbar.setTitle(" ");
                } else if (isShow) {
                    isShow = false;
                    collapsingToolbar.setTitle(" ");
                }
            }
        });
    }


    //***********************//
    //*** selectItem Drawer ***//
    //***********************//

    private void rateApp() {
        // With zero install days, zero launches and zero remind interval, the library's conditions
        // are met from the start, so the rate dialog may show each time this item is picked;
        // button taps are only logged.
        AppRate.with(activity)
                .setInstallDays(0)
                .setLaunchTimes(0)
                .setRemindInterval(0)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        Log.d("", Integer.toString(which));
                    }
                })
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(activity);
    }

    private void moreApp(){
        // If no app can handle the store link, ActivityNotFoundException is ignored and the tap
        // does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sample.developer"));
            // The store page opens in its own task rather than on this activity's stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
    private void sendByTelegram(){
        Uri uri = Uri.parse("https://t.me/sample_developer");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
    private void shareApp() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            final String storeLink = "https://play.google.com/store/apps/details?id=com.app.pro.zad.muslim";
            // The message reads: string_share, a tab, the app name, a tab, string_share_1, a blank
            // line, the store link and a final blank line.
            String shareMessage = getResources().getString(R.string.string_share) + "\t" + getResources().getString(R.string.app_name);
            shareMessage = shareMessage + "\t" + getResources().getString(R.string.string_share_1) + "\n\n";
            shareMessage = shareMessage + storeLink + "\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // createChooser asks the user to pick a target every time; any failure while building
            // or starting it shows an error toast.
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
            Toast.makeText(activity, "error", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Feature items pass their menu title to openNewActivity; ids not listed here fall through
        // and only close the drawer.
        switch (id) {
            case R.id.item_theme:
                openNewActivity(new ActivityCustomThemes(), String.valueOf(item.getTitle()));
                break;
            case R.id.item_more_app:
                moreApp();
                break;
            case R.id.item_rate_app:
                rateApp();
                break;
            case R.id.item_share_app:
                shareApp();
                break;
            case R.id.item_send_develop:
                sendByTelegram();
                break;
            case R.id.item_rokia:
                openNewActivity(new TabsRokiaActvivty(), String.valueOf(item.getTitle()));
                break;
            case R.id.item_nawawe:
                openNewActivity(new HadithNawaweActivity(), String.valueOf(item.getTitle()));
                break;
            case R.id.item_tasbeh:
                openNewActivity(new TsbehActivity(), String.valueOf(item.getTitle()));
                break;
            case R.id.item_quran:
                openNewActivity(new ActivityTabsSurah(), String.valueOf(item.getTitle()));
                break;
            case R.id.item_azkar:
                openNewActivity(new AzkarActivity(), String.valueOf(item.getTitle()));
                break;
            case R.id.item_asma_allah:
                openNewActivity(new AsmaAllahActivity(), String.valueOf(item.getTitle()));
                break;
        }

        // The drawer closes at once, while any chosen screen starts only after openNewActivity's
        // 400 ms delay. Returning true marks the item as handled and selected.
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Only the runtime class of target is used to build the Intent. The instance is created by the
     * caller and never started itself. The title is passed under "const_title_list".
     */
    private void openNewActivity(final Activity target, final String title) {
        Handler handler = new Handler();
        // The start is posted 400 ms later on the main looper, after the drawer has been told to
        // close or the tapped tile's zoom animation has started.
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(activity, target.getClass());
                intent.putExtra("const_title_list", title);
                startActivity(intent);
            }
        }, 400);
    }

    @Override
    public void OnItemClick(View v, int position) {
        // The item is read before the switch, so a position outside mList throws here. Positions
        // follow ContentMain.listMain's order: position 2, for example, takes that entry's title
        // and opens HadithNawaweActivity.
        final ModelListMain item = mList.get(position);
        AnimationViews.getInstance(activity).ZoomIn(v);
        switch (position) {
            case 0:
                openNewActivity(new AzkarActivity(), item.getTitle());
                break;
            case 1:
                openNewActivity(new TabsRokiaActvivty(), item.getTitle());
                break;
            case 2:
                openNewActivity(new HadithNawaweActivity(), item.getTitle());
                break;
            case 3:
                openNewActivity(new TsbehActivity(), item.getTitle());
                break;
        }
    }
}
