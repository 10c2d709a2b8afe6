/*
 * Shows a swipeable series of hadith pages with a toolbar whose title comes from the launching
 * intent. The activity gives a ViewPager a SectionsPagerAdapter, which creates one
 * PlaceholderFragment per page, numbered from 1. Each fragment finds its entry in the list from
 * ContentListNawawe, fills its text views and styles its card from a saved or default theme. Its
 * share and copy buttons both use one combined text of title, text and rawe, built when the view
 * is created. In right-to-left locales the pager and each page root are both mirrored.
 */
package com.app.pro.zad.muslim.Nawawe;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.utils.CheckLocalRtl;
import com.app.pro.zad.muslim.utils.ColorOpacity;
import com.app.pro.zad.muslim.utils.SQLiteThemesHelper;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;
import com.app.pro.zad.muslim.utils.animation.DepthPageTransformer;
import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class HadithNawaweActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadith_nawawe);
        setToolbar();

        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        ViewPager mViewPager = findViewById(R.id.container);
        // Passing true makes the pager draw pages from last to first while the depth transformer
        // animates them.
        mViewPager.setPageTransformer(true, new DepthPageTransformer());//Android Animation ViewPager Depth Page Transformer
        // Set up the adapter.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Rotating the pager 180 degrees about its Y axis reverses the swipe direction for
        // right-to-left reading. Each page root is rotated back the same way in onCreateView so
        // its text does not appear mirrored.
        if (CheckLocalRtl.isRTL(Locale.getDefault())) {
//            For Right to left
            mViewPager.setRotationY(180);
        }
    }

    /**
     * Takes the title from the intent extra const_title_list; a missing extra gives null, which
     * the TextView shows as empty. setSupportActionBar must run before getSupportActionBar, or the
     * null check below would throw. The navigation icon is set after home-as-up is enabled so that
     * it replaces the default arrow.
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

    /**
     * Makes the toolbar's up arrow act like the back key; returning true reports the event as
     * handled.
     */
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
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        public static final String TAG = "PlaceholderFragment";

        /**
         * Bundle key that carries the 1-based page number from newInstance to onCreateView.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        private TextView tv_title, tv_text, tv_footer;
        private RelativeLayout parent_header,parent_content,parent_footer;
        private ImageButton btn_share_hadith, btn_copy_hadith;
        private RoundRectView round_rect_view;

        /**
         * These start empty so that the += steps below leave exactly the matched entry's values.
         */
        private String str_number = "";
        private String str_title = "";
        private String str_text = "";
        private String str_rawe = "";
        /**
         * Title, text and rawe joined by blank lines, so title T, text X and rawe R give
         * "T\n\nX\n\nR". Both shareHadith and copyHadith read it, and onCreateView sets it before
         * either button is wired.
         */
        private String str_share;

        /**
         * The number goes into the arguments rather than a field, so the framework hands it back
         * when it recreates the fragment.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.content_hadith_nawawe, container, false);

            TextView tv_number = rootView.findViewById(R.id.tv_number_hadith);
            tv_title = rootView.findViewById(R.id.tv_title);
            tv_text = rootView.findViewById(R.id.tv_text);
            tv_footer = rootView.findViewById(R.id.tv_footer);

            parent_header=rootView.findViewById(R.id.parent_header);
            parent_content =rootView.findViewById(R.id.parent_content);
            parent_footer = rootView.findViewById(R.id.parent_footer);

            round_rect_view = rootView.findViewById(R.id.container);
            btn_share_hadith = rootView.findViewById(R.id.btn_share_hadith);
            btn_copy_hadith = rootView.findViewById(R.id.btn_copy_hadith);

            ArrayList<ModelNawawe> listNawawe = ContentListNawawe.getInstance(getActivity()).listNawawe();

            // GET CONTENT
            ModelNawawe singleHadith;
            // Page n matches list index n-1: page 1 shows listNawawe.get(0) and page 50 shows
            // get(49). If the list is shorter than the page number, nothing matches, the text
            // views keep their layout text and the share text holds only the separators.
            for (int i = 0; i < listNawawe.size(); i++) {
                if (getArguments().getInt(ARG_SECTION_NUMBER) == i + 1) {
                    singleHadith = listNawawe.get(i);
                    str_number += singleHadith.getOrder();
                    str_title += singleHadith.getTitle();
                    str_text += singleHadith.getText();
                    str_rawe += singleHadith.getRawe();

                    tv_number.setText(str_number);
                    tv_title.setText(str_title);
                    tv_text.setText(str_text);
                    tv_footer.setText(str_rawe);
                }
            }
            // END CONTENT

            // Send For Share
            str_share = str_title + "\n\n" + str_text + "\n\n" + str_rawe;

            // Share and copy run only on click, after str_share has been built above.
            btn_share_hadith.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareHadith();
                }
            });

            btn_copy_hadith.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyHadith();
                }
            });

            // Turns the page back inside the mirrored pager so that its content reads the normal
            // way round.
            if (CheckLocalRtl.isRTL(Locale.getDefault())) {
//            For Right to left
                rootView.setRotationY(180);
            }

            // Styling comes last because it uses every view field looked up above.
            changeThemeFormula();

            return rootView;
        }

        /**
         * Uses the theme name saved under the key theme_nawawe and looks that theme up through the
         * SQLite helper. If no name is saved, it uses the default theme. It then applies fonts,
         * sizes, colors, background opacity, border, elevation, margins and corner radii to this
         * page's views.
         */
        private void changeThemeFormula() {
            // init SQLite
            SQLiteThemesHelper db = new SQLiteThemesHelper(getActivity());
            // init Shared Preference
            ModelTheme modelTheme;
            String name_theme = SharedPrefThemes.getInstance(getActivity()).getActivityTheme("theme_nawawe");
            if(name_theme != null) {
                modelTheme = db.retrieveSingleTheme(name_theme);
            }else{
                modelTheme = SharedPrefThemes.getInstance(getActivity()).getDefaultThemes();
            }

            int sizeTitle = modelTheme.getSizeTitle();
            int sizeText = modelTheme.getSizeText();
            int sizeFooter = modelTheme.getSizeFooter();

            int colorTitle = modelTheme.getColorTitle();
            int colorText = modelTheme.getColorText();
            int colorFooter = modelTheme.getColorFooter();

            int colorBackground = modelTheme.getColorBackground();
            int colorBorder = modelTheme.getColorBorder();
            int widthBorder = modelTheme.getWidthBorder();
            float elevationView = modelTheme.getElevationView();
            float opacityColor = modelTheme.getOpacityColor();
            int margin = modelTheme.getMarginView();

            // Radii come in the order top-right, bottom-right, bottom-left, top-left, so the list
            // needs at least four entries.
            List<Integer> listRadius = modelTheme.getListRadius();
            int radiusTR = listRadius.get(0);
            int radiusBR = listRadius.get(1);
            int radiusBL = listRadius.get(2);
            int radiusTL = listRadius.get(3);

            // Fonts load from assets by name: a title font named Foo is read from fonts/Foo.ttf.
            Typeface type_title = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + modelTheme.getFontTitle() + ".ttf");
            Typeface type_text = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + modelTheme.getFontText() + ".ttf");
            Typeface type_footer = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + modelTheme.getFontFooter() + ".ttf");

            // Set Font
            tv_title.setTypeface(type_title);
            tv_text.setTypeface(type_text);
            tv_footer.setTypeface(type_footer);
            // Set Size Text
            tv_title.setTextSize(sizeTitle);
            // The one-argument setTextSize takes scaled pixels, so a theme size of 18 shows as
            // 18sp.
            tv_text.setTextSize(sizeText);
            tv_footer.setTextSize(sizeFooter);
            // Set Color Text
            tv_title.setTextColor(colorTitle);
            tv_text.setTextColor(colorText);
            tv_footer.setTextColor(colorFooter);

            //set color
            parent_header.setBackgroundColor(ColorOpacity.set(opacityColor/2,colorBackground));
            // Header and footer get half the theme opacity and the content gets a quarter, all
            // with the same background color. An opacity of 0.8 gives 0.4 for header and footer
            // and 0.2 for the content.
            parent_content.setBackgroundColor(ColorOpacity.set(opacityColor/4,colorBackground));
            parent_footer.setBackgroundColor(ColorOpacity.set(opacityColor/2,colorBackground));
            //set icon
            btn_copy_hadith.setColorFilter(colorBorder, PorterDuff.Mode.SRC_ATOP);
            // Both icons are tinted with the border color; SRC_ATOP keeps each icon's shape and
            // replaces its color.
            btn_share_hadith.setColorFilter(colorBorder, PorterDuff.Mode.SRC_ATOP);

            //set style card
            round_rect_view.setBorderColor(ColorOpacity.set(opacityColor , colorBorder));
            round_rect_view.setBorderWidth(widthBorder);
            // Elevation is set only from Lollipop on, and the theme value is tripled, so 2 becomes
            // 6.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                round_rect_view.setElevation(elevationView * 3);
            }

            // Replaces the card's layout params with full width and wrapped height. The theme
            // margin times five goes on every side in pixels, so a margin of 3 gives 15.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin*5, margin*5, margin*5, margin*5);
            round_rect_view.setLayoutParams(lp);

            //border radius
            round_rect_view.setTopRightRadius(radiusTR * 5);
            // Each corner radius is the theme value times five, so a radius of 4 becomes 20.
            round_rect_view.setBottomRightRadius(radiusBR * 5);
            round_rect_view.setBottomLeftRadius(radiusBL * 5);
            round_rect_view.setTopLeftRadius(radiusTL * 5);


        }

        /**
         * Opens the system share chooser with str_share as plain text, under a fixed chooser
         * title.
         */
        private void shareHadith() {
            ShareCompat.IntentBuilder.from(getActivity())
                    .setType("text/plain")
                    .setChooserTitle("مشاركة")
                    .setText(str_share)
                    .startChooser();
        }

        /**
         * Copies str_share to the clipboard under a label made of its first ten characters, then
         * confirms with a short toast.
         */
        private void copyHadith() {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText(str_share.substring(0,10), str_share);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "تم النسخ للحافظة", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment for each hadith page.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count is fixed at 50, whatever the size of listNawawe.
            return 50;
        }

        @Override
        public Fragment getItem(int position) {

            // Pager positions start at 0 and page numbers at 1, so position 0 builds page 1.
            return PlaceholderFragment.newInstance(position + 1);
        }
    }

}
