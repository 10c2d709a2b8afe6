/*
 * Tests the custom theme editor by driving its real screens in Robolectric and checking what
 * reaches the stored custom theme, the preview list, the saved-theme database and the azkar
 * screen. Before each test, the theme preferences singleton is cleared, the editor activity is
 * built, and the editor switches into custom mode from its third tab. Each test then changes
 * sliders, text fields, colour rows or buttons, and calls idle so that delayed work runs before
 * the assertions. The helpers at the end switch pager tabs, fetch laid-out saved-theme rows, apply
 * a saved theme through the screen-picker dialog, and open the azkar screen to read the card
 * margin it gets.
 */
package com.app.pro.zad.muslim.ZaCustomThemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.pro.zad.muslim.Azkar.view.DetailAzkarActivity;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.ZaCustomThemes.view.ActivityCustomThemes;
import com.app.pro.zad.muslim.utils.SQLiteThemesHelper;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;
import com.google.android.material.slider.Slider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Drives the theme editor as a user would: tabs edit the custom theme and its preview, the border
 * tab saves it, and the saved list applies a theme to the azkar screen or deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeEditorTest {

    /**
     * Kept so that a test can drive the editor's lifecycle itself, as the pause, stop and destroy
     * test does.
     */
    private ActivityController<ActivityCustomThemes> editor;
    private ActivityCustomThemes activity;

    /**
     * Runs before every test, so each test starts in custom mode with a fresh preferences
     * singleton.
     */
    @Before
    public void openEditorInCustomMode() throws Exception {
        // SharedPrefThemes is a singleton holding the first caller's context; start each test
        // from this test's application.
        Field instance = SharedPrefThemes.class.getDeclaredField("mInstance");
        // The field is private and static, so reflection is needed, and set is called with a null
        // receiver.
        instance.setAccessible(true);
        // With the instance cleared, the next getInstance call builds a new one around the context
        // it is given.
        instance.set(null, null);

        // setup takes the activity through create, start and resume, so its views and pager pages
        // exist.
        editor = Robolectric.buildActivity(ActivityCustomThemes.class).setup();
        activity = editor.get();
        // The default-theme switch is on the third tab; the click that follows turns the custom
        // theme on for editing.
        showTab(2);
        activity.findViewById(R.id.switch_default_theme).performClick();
    }

    /**
     * Each edit happens on the tab that holds its control, and one idle at the end lets any
     * delayed saves run.
     */
    @Test
    public void editsReachCustomThemeAndPreview() {
        ((EditText) activity.findViewById(R.id.et_top_right)).setText("10");
        // Applies the typed top-right radius. The other three corners are not touched and are
        // expected to stay at 5, which gives the list 10, 5, 5, 5.
        activity.findViewById(R.id.btn_set_radius).performClick();
        showTab(1);
        ((Slider) activity.findViewById(R.id.seek_bar_border)).setValue(30);
        RecyclerView colors = activity.findViewById(R.id.recycler_color_background);
        // Row 1 of the background colour list is expected to give the colour checked below.
        colors.getChildAt(1).performClick();
        showTab(0);
        ((Slider) activity.findViewById(R.id.seek_bar_size_font)).setValue(30);
        idle();

        ModelTheme theme = SharedPrefThemes.getInstance(activity).getCustomThemes();
        // The radius list order puts top-right first here, since only that field was set to 10.
        assertEquals(Arrays.asList(10, 5, 5, 5), theme.getListRadius());
        // A slider value of 30 is expected to be stored as a border width of 3.
        assertEquals(3, theme.getWidthBorder());
        assertEquals(Color.parseColor("#f5f5f5"), theme.getColorBackground());
        assertEquals(30, theme.getSizeText());

        View row = ((RecyclerView) activity.findViewById(R.id.recycler_example)).getChildAt(0);
        RoundRectView card = row.findViewById(R.id.container);
        // The stored radius of 10 is expected to appear as 50 on the preview card, so the preview
        // does not draw the stored number as it is.
        assertEquals(50f, card.getTopRightRadius(), 0f);
        // The preview text size is expected to equal the slider value, 30.
        assertEquals(30f, ((TextView) row.findViewById(R.id.tv_text)).getTextSize(), 0f);
    }

    /**
     * Passes as long as no exception is thrown: the radius tap is made, the activity is destroyed,
     * and then the pending work is run by idle.
     */
    @Test
    public void radiusTappedJustBeforeLeavingDoesNotCrash() {
        ((EditText) activity.findViewById(R.id.et_top_right)).setText("10");
        activity.findViewById(R.id.btn_set_radius).performClick();
        editor.pause().stop().destroy();
        idle();
    }

    @Test
    public void customThemeSurvivesTheSwitchTurnedOffAndOn() {
        ((Slider) activity.findViewById(R.id.seek_bar_margin)).setValue(80);
        // Turns the custom theme off. The click on the next step turns it back on.
        activity.findViewById(R.id.switch_default_theme).performClick();
        // the preview shows the defaults while the switch is off
        idle();
        activity.findViewById(R.id.switch_default_theme).performClick();
        // The margin slider at 80 is expected to read back as 8 from getTheme once custom mode is
        // restored, so the earlier edit was not lost.
        assertEquals(8, SharedPrefThemes.getInstance(activity).getTheme().getMarginView());
    }

    @Test
    public void titleSizeSurvivesSwitchingSections() {
        // Setup left the pager on the third tab, so this call brings the font page back and it is
        // built again.
        showTab(0);
        // the font page was built again on coming back from the border tab; each colour shows once
        assertEquals(activity.getResources().getStringArray(R.array.arr_color_border).length,
                ((RecyclerView) activity.findViewById(R.id.recycler_color_font)).getAdapter().getItemCount());
        activity.findViewById(R.id.radio_theme_title).performClick();
        ((Slider) activity.findViewById(R.id.seek_bar_size_font)).setValue(30);
        // Moves to the body-text target and back to the title. The title size must not be reset by
        // this round trip.
        activity.findViewById(R.id.radio_theme_text).performClick();
        activity.findViewById(R.id.radio_theme_title).performClick();

        assertEquals(30, SharedPrefThemes.getInstance(activity).getCustomThemes().getSizeTitle());
    }

    @Test
    public void savingSameSettingsTwiceSavesOnce() {
        // Two saves with nothing changed in between. The database and the saved list must each end
        // up with a single entry.
        activity.findViewById(R.id.btn_save_theme).performClick();
        activity.findViewById(R.id.btn_save_theme).performClick();
        activity.findViewById(R.id.btn_saved_themes).performClick();
        // Gives the saved-themes list time to load and lay out before its adapter is counted.
        idle();

        // A new helper reads the database directly, so this checks the stored rows and not only
        // what the screen shows.
        assertEquals(1, new SQLiteThemesHelper(activity).retrieveTheme().size());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_saved)).getAdapter().getItemCount());
    }

    @Test
    public void applyingSecondSavedThemeStylesAzkarAndDeletingRestoresDefault() {
        // Two themes are saved, one with margin 80 and one with margin 20. The list is expected to
        // show them in save order, so row 0 holds the 80 theme.
        Slider margin = activity.findViewById(R.id.seek_bar_margin);
        margin.setValue(80);
        activity.findViewById(R.id.btn_save_theme).performClick();
        margin.setValue(20);
        activity.findViewById(R.id.btn_save_theme).performClick();
        activity.findViewById(R.id.btn_saved_themes).performClick();

        applyToAzkar(1);
        // Row 1, the theme saved with margin 20, is expected to give an azkar card margin of 10.
        assertEquals(10, azkarCardMargin());
        applyToAzkar(0);
        // Row 0, the margin-80 theme, is expected to give 40. So the azkar margin is expected to
        // be half the slider value in both cases.
        assertEquals(40, azkarCardMargin());

        // Deletes the theme now applied to azkar. One theme must remain, the azkar assignment
        // under the key theme_azkar must be removed, and the card must fall back to the margin of
        // 25.
        savedRow(0).findViewById(R.id.btn_delete_theme).performClick();
        assertEquals(1, new SQLiteThemesHelper(activity).retrieveTheme().size());
        assertNull(SharedPrefThemes.getInstance(activity).getActivityTheme("theme_azkar"));
        assertEquals(25, azkarCardMargin());
    }

    /** Taps apply on a saved theme and picks the first screen offered, azkar. */
    private void applyToAzkar(int position) {
        // The apply button opens a dialog listing screens. The newest dialog is taken from the
        // shadow, and item 0 is clicked on it.
        savedRow(position).findViewById(R.id.btn_apply_theme).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    /**
     * Returns the item view of a saved theme at the given position, after scrolling it into view.
     */
    private View savedRow(int position) {
        RecyclerView saved = activity.findViewById(R.id.recycler_saved);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. Scrolling
        // and then idling lets the row be bound first.
        saved.scrollToPosition(position);
        idle();
        return saved.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens morning azkar and returns the left margin of its first card. */
    private int azkarCardMargin() {
        // The first azkar title is passed under the extra the azkar screen reads to choose its
        // list.
        Intent intent = new Intent().putExtra("const_title_list", activity.getResources().getStringArray(R.array.titleAzkar)[0]);
        // A new azkar activity is built on every call, so it reads whatever theme is stored at
        // that moment.
        DetailAzkarActivity azkar = Robolectric.buildActivity(DetailAzkarActivity.class, intent).setup().get();
        View row = ((RecyclerView) azkar.findViewById(R.id.recycler_view)).getChildAt(0);
        // The container of the card is assumed to sit in a LinearLayout, so its layout params can
        // be cast to read leftMargin.
        return ((LinearLayout.LayoutParams) row.findViewById(R.id.container).getLayoutParams()).leftMargin;
    }

    /**
     * Moves to a tab with no smooth-scroll animation, then idles so that the page is created and
     * resumed.
     */
    private void showTab(int position) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        idle();
    }

    private void idle() {
        // idleFor moves the looper clock forward by 600 ms and runs every task due by then,
        // including tasks posted with a delay inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
