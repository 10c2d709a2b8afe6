/*
 * Checks that each entry point on the main screen starts the intended screen. A fresh MainActivity
 * is built before each test, and nextStarted advances the main looper by 400 ms and then takes one
 * started intent. The tile and drawer tests walk parallel arrays of triggers and expected screen
 * classes, also checking the title extra. The drawer test then runs the external actions: more
 * apps, contact, share and rate.
 */
package com.app.pro.zad.muslim.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.AsmaAllah.AsmaAllahActivity;
import com.app.pro.zad.muslim.Azkar.view.AzkarActivity;
import com.app.pro.zad.muslim.Nawawe.HadithNawaweActivity;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.Rokia.TabsRokiaActvivty;
import com.app.pro.zad.muslim.Tsbeh.TsbehActivity;
import com.app.pro.zad.muslim.ZaCustomThemes.view.ActivityCustomThemes;
import com.app.pro.zad.muslim.quran.view.ActivityTabsSurah;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Rebuilt by openMainScreen before every test, so intents started in one test never reach the
     * next.
     */
    private MainActivity main;

    @Before
    public void openMainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Advances the clock so that starts posted with a delay of up to 400 ms have run, then removes
     * and returns the next started intent; call it once per action so that intents stay paired
     * with the action that started them.
     */
    private Intent nextStarted() {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tilesAndReadButtonOpenTheirScreens() {
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        // Index i of screens and titles must match the i-th tile in the grid's order; both arrays
        // must stay the same length.
        Class<?>[] screens = {AzkarActivity.class, TabsRokiaActvivty.class, HadithNawaweActivity.class,
                TsbehActivity.class};
        int[] titles = {R.string.str_main_azkar, R.string.str_main_rokia, R.string.str_main_nawawe,
                R.string.str_main_tasbeh};
        for (int i = 0; i < screens.length; i++) {
            // Only the first four tiles are tapped, which relies on all of them being laid out as
            // children.
            tiles.getChildAt(i).performClick();
            Intent opened = nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(main.getString(titles[i]), opened.getStringExtra("const_title_list"));
        }
        // The read button's intent is not checked for a title extra, only for its target screen.
        main.findViewById(R.id.btn_read_quran).performClick();
        assertEquals(ActivityTabsSurah.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenScreensOrRunActions() {
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.item_theme, R.id.item_rokia, R.id.item_nawawe, R.id.item_tasbeh,
                R.id.item_quran, R.id.item_azkar, R.id.item_asma_allah};
        // Kept in the same order as items; a drawer entry added to one array must be added to the
        // other at the same index.
        Class<?>[] screens = {ActivityCustomThemes.class, TabsRokiaActvivty.class,
                HadithNawaweActivity.class, TsbehActivity.class, ActivityTabsSurah.class,
                AzkarActivity.class, AsmaAllahActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.performIdentifierAction(items[i], 0);
            Intent opened = nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Each drawer screen must get the drawer item's own title as its title extra.
            assertEquals(drawer.findItem(items[i]).getTitle(), opened.getStringExtra("const_title_list"));
        }

        // These drawer items leave the app: more apps must start a view intent, and contacting the
        // developer must open a link on the t.me host.
        drawer.performIdentifierAction(R.id.item_more_app, 0);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        drawer.performIdentifierAction(R.id.item_send_develop, 0);
        assertEquals("t.me", nextStarted().getData().getHost());
        drawer.performIdentifierAction(R.id.item_share_app, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent, which must be plain text.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());

        // Rating opens a dialog rather than starting a screen, so it is checked through
        // ShadowDialog instead of nextStarted.
        drawer.performIdentifierAction(R.id.item_rate_app, 0);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }
}
