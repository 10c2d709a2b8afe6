/*
 * Runs the theme editor screen. Each tab fragment reports a change to onFragmentInteraction as a
 * type key and a string value. The value is parsed into the ModelTheme read from SharedPrefThemes,
 * the theme is written back, and the preview list is rebound. A button switches between the editor
 * and the themes stored through SQLiteThemesHelper. On that list, a row's apply button binds the
 * theme's _id to one screen key, and its delete button removes the theme from the database, from
 * every screen key holding it, and from the list.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.adapter.AdapterThemesExample;
import com.app.pro.zad.muslim.ZaCustomThemes.adapter.AdapterThemesSaved;
import com.app.pro.zad.muslim.ZaCustomThemes.content.ContentExample;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.SQLiteThemesHelper;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Theme editor: three tabs (font, background, border) edit the custom theme in SharedPrefThemes,
 * a preview list follows every change, and the saved themes can be applied to a screen or deleted.
 */
public class ActivityCustomThemes extends AppCompatActivity implements
        FragmentFont.OnFragmentInteractionListener,
        FragmentBackground.OnFragmentInteractionListener,
        FragmentBorder.OnFragmentInteractionListener,
        OnItemClickListener {

    public static final String TAG = "ActivityCustomThemes";

    /**
     * Keys under which each screen reads the _id of its theme, in the order of the screen names
     * shown by chooseScreen.
     */
    private static final String[] KEYS_SCREEN = {"theme_azkar", "theme_rokia", "theme_nawawe", "theme_quran"};

    /**
     * Set in onCreate and cleared in onDestroy; FragmentBorder calls applyOnViews and
     * refreshRecycler through it when the default/custom switch changes.
     */
    public static ActivityCustomThemes mInstance;

    /**
     * Tab titles in pager order. Its size is also the page count of SectionsPagerAdapter.
     */
    private ArrayList<String> mListTab;
    /**
     * The same list object given to adapterThemesSaved. refreshRecycler and deleteTheme change it
     * in place, so its positions match the rows the adapter reports.
     */
    private ArrayList<ModelTheme> listThemesSaved;
    private RecyclerView recycler_example, recycler_saved;
    private AdapterThemesExample adapterThemesExample;
    private AdapterThemesSaved adapterThemesSaved;
    private Button btn_saved_themes;
    private LinearLayout parent_editor;
    private SQLiteThemesHelper sqLiteThemesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_themes);

        mInstance = this;
        sqLiteThemesHelper = new SQLiteThemesHelper(this);

        // The order matters. loadRecyclerSaved needs sqLiteThemesHelper, and the button set up
        // last calls refreshRecycler, which uses the list and adapter that loadRecyclerSaved
        // creates.
        setToolbar();
        setTabLayout();
        loadRecyclerExample();
        loadRecyclerSaved();
        setButtonSavedThemes();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv_title_toolbar = findViewById(R.id.title_toolbar);

        // The title comes from the launching intent's "const_title_list" extra. If the extra is
        // absent, setText receives null and the title shows empty.
        String title_list = getIntent().getStringExtra("const_title_list");
        tv_title_toolbar.setText(title_list);

        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);
    }

    private void setTabLayout() {
        mListTab = new ArrayList<>();
        mListTab.add("الخط");
        mListTab.add("الخلفية");
        mListTab.add("الإطار");

        ViewPager view_pager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tabs);

        // SectionsPagerAdapter creates the pages for the same positions as the tabs below: 0 font,
        // 1 background, 2 border.
        view_pager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));

        // The tabs are added by hand, so the two listeners below are what keep the tab strip and
        // the pager in step in both directions.
        for (String nameTab : mListTab) {
            tabLayout.addTab(tabLayout.newTab().setText(nameTab));
        }

        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_pager));
    }

    private void loadRecyclerExample() {
        recycler_example = findViewById(R.id.recycler_example);
        recycler_example.setLayoutManager(new LinearLayoutManager(this));
        // The preview rows come from ContentExample and are set only here. applyOnViews rebinds
        // them rather than reloading them.
        adapterThemesExample = new AdapterThemesExample(this, ContentExample.getInstance(this).listContent());
        recycler_example.setAdapter(adapterThemesExample);
    }

    private void loadRecyclerSaved() {
        recycler_saved = findViewById(R.id.recycler_saved);
        recycler_saved.setLayoutManager(new LinearLayoutManager(this));
        listThemesSaved = sqLiteThemesHelper.retrieveTheme();
        adapterThemesSaved = new AdapterThemesSaved(this, listThemesSaved, true);
        recycler_saved.setAdapter(adapterThemesSaved);
        // This activity is the listener, so apply and delete taps on saved rows arrive in
        // OnItemClick.
        adapterThemesSaved.setOnItemClickListener(this);
    }

    /**
     * Swaps the editor for the saved themes and back; the saved list is read again each time it is
     * shown, so themes saved from the border tab appear.
     */
    private void setButtonSavedThemes() {
        parent_editor = findViewById(R.id.parent_editor);
        btn_saved_themes = findViewById(R.id.btn_saved_themes);
        btn_saved_themes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved list's visibility holds the toggle state. If it is visible, the saved
                // view is showing and the tap returns to the editor.
                if (recycler_saved.getVisibility() == View.VISIBLE) {
                    recycler_saved.setVisibility(View.GONE);
                    parent_editor.setVisibility(View.VISIBLE);
                    btn_saved_themes.setText("الثيمات المحفوظة");
                } else {
                    refreshRecycler();
                    parent_editor.setVisibility(View.GONE);
                    recycler_saved.setVisibility(View.VISIBLE);
                    btn_saved_themes.setText("تعديل الثيم");
                }
            }
        });
    }

    /**
     * Stores one change from a tab in the custom theme. The sliders send their positions: opacity
     * in hundredths, border width, elevation and margin in tenths; radius comes as "a,b,c,d".
     */
    @Override
    public void onFragmentInteraction(String typeTheme, String data) {
        SharedPrefThemes sharedPrefThemes = SharedPrefThemes.getInstance(this);
        // Each call reads the stored theme, changes one field and writes it back, so changes from
        // different tabs accumulate.
        ModelTheme modelTheme = sharedPrefThemes.getTheme();

        // An unknown type key matches no case. The theme is still written back unchanged and the
        // preview is rebound.
        switch (typeTheme) {
            case "FONT_SIZE_TITLE":
                // Numeric values go through Integer.parseInt, so a non-numeric string throws
                // NumberFormatException out of this method.
                modelTheme.setSizeTitle(Integer.parseInt(data));
                break;
            case "FONT_SIZE_TEXT":
                modelTheme.setSizeText(Integer.parseInt(data));
                break;
            case "FONT_SIZE_FOOTER":
                modelTheme.setSizeFooter(Integer.parseInt(data));
                break;
            case "COLOR_TITLE":
                // Colours are parsed as signed decimal ints. An opaque ARGB colour such as black
                // is -16777216, so the minus sign must be kept.
                modelTheme.setColorTitle(Integer.parseInt(data));
                break;
            case "COLOR_TEXT":
                modelTheme.setColorText(Integer.parseInt(data));
                break;
            case "COLOR_FOOTER":
                modelTheme.setColorFooter(Integer.parseInt(data));
                break;
            case "FONT_TYPE_TITLE":
                modelTheme.setFontTitle(data);
                break;
            case "FONT_TYPE_TEXT":
                modelTheme.setFontText(data);
                break;
            case "FONT_TYPE_FOOTER":
                modelTheme.setFontFooter(data);
                break;
            case "COLOR_BACKGROUND":
                modelTheme.setColorBackground(Integer.parseInt(data));
                break;
            case "COLOR_BORDER":
                modelTheme.setColorBorder(Integer.parseInt(data));
                break;
            case "OPACITY":
                // Float division: a slider position of 75 stores 0.75f.
                modelTheme.setOpacityColor(Integer.parseInt(data) / 100f);
                break;
            case "BORDER_WIDTH":
                // Integer division truncates: 25 stores a width of 2, and every value from 0 to 9
                // stores 0.
                modelTheme.setWidthBorder(Integer.parseInt(data) / 10);
                break;
            case "ELEVATION":
                // Float division keeps the tenths: 25 stores an elevation of 2.5f.
                modelTheme.setElevationView(Integer.parseInt(data) / 10f);
                break;
            case "MARGIN":
                // Integer division, as for width: 37 stores a margin of 3.
                modelTheme.setMarginView(Integer.parseInt(data) / 10);
                break;
            case "RADIUS":
                List<Integer> listRadius = new ArrayList<>();
                // The split does no trimming. "8,8,0,0" gives [8, 8, 0, 0], but a part such as "
                // 8" makes parseInt throw.
                for (String radius : data.split(",")) {
                    listRadius.add(Integer.parseInt(radius));
                }
                modelTheme.setListRadius(listRadius);
                break;
        }

        // The theme is stored before the preview is rebound, because the preview reads the current
        // theme on each bind.
        sharedPrefThemes.setCustomTheme(modelTheme);
        applyOnViews();
    }

    /**
     * Rebinds the preview, which reads the current theme on every bind.
     */
    public void applyOnViews() {
        adapterThemesExample.notifyDataSetChanged();
    }

    /**
     * Reads the saved themes again from the database.
     */
    public void refreshRecycler() {
        listThemesSaved.clear();
        listThemesSaved.addAll(sqLiteThemesHelper.retrieveTheme());
        adapterThemesSaved.notifyDataSetChanged();
    }

    @Override
    public void OnItemClick(View v, int position) {
        // A tap during a layout change can report NO_POSITION, which would fail as a list index.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ModelTheme modelTheme = listThemesSaved.get(position);
        // The id of the passed view tells which button was tapped. Any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_apply_theme:
                chooseScreen(modelTheme);
                break;
            case R.id.btn_delete_theme:
                deleteTheme(modelTheme, position);
                break;
        }
    }

    /**
     * Asks which screen the theme is for and stores its _id under that screen's key.
     */
    private void chooseScreen(final ModelTheme modelTheme) {
        // This order must match KEYS_SCREEN, because the dialog's item index selects the key at
        // the same position.
        String[] names_screen = {
                getString(R.string.menu_item_azkar),
                getString(R.string.menu_item_rokia),
                getString(R.string.menu_item_nawawe),
                getString(R.string.menu_item_quran)
        };
        new AlertDialog.Builder(this)
                .setItems(names_screen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPrefThemes.getInstance(ActivityCustomThemes.this).setActivityTheme(modelTheme.getId(), KEYS_SCREEN[which]);
                        Toast.makeText(ActivityCustomThemes.this, "تم تطبيق الثيم", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * Deletes the theme and clears every screen key that pointed at it, so those screens return
     * to the default theme.
     */
    private void deleteTheme(ModelTheme modelTheme, int position) {
        // The database row is deleted first. The screen keys are then compared with equals on
        // getId, so the theme's _id must not be null.
        sqLiteThemesHelper.deleteTheme(modelTheme.getId());
        SharedPrefThemes sharedPrefThemes = SharedPrefThemes.getInstance(this);
        for (String key : KEYS_SCREEN) {
            if (modelTheme.getId().equals(sharedPrefThemes.getActivityTheme(key))) {
                // A null value removes the key.
                sharedPrefThemes.setActivityTheme(null, key);
            }
        }
        // The list and adapter are updated by position instead of being reloaded, so position must
        // still point to this theme.
        listThemesSaved.remove(position);
        adapterThemesSaved.notifyItemRemoved(position);
    }

    @Override
    protected void onDestroy() {
        // The guard means that an older instance destroyed after a newer one was created does not
        // clear the newer reference.
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar acts like back. Returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    /**
     * Inner rather than static, so getCount can read mListTab.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position past 1 gets FragmentBorder, so a fourth title added to mListTab would
            // show another border page.
            switch (position) {
                case 0:
                    return FragmentFont.newInstance();
                case 1:
                    return FragmentBackground.newInstance();
                default:
                    return FragmentBorder.newInstance();
            }
        }

        @Override
        public int getCount() {
            return mListTab.size();
        }
    }
}
