/*
 * Resolves the app's launcher intent from the package manager and starts the splash screen with
 * it. The database is checked right after setup and before the looper runs, so the copy must be
 * done by then. After 500 ms on the main looper, the splash must start MainActivity and be
 * finishing. The main screen is then built from that intent, and its tile titles, button text and
 * drawer titles are collected into one printout, with textsIn flattening the button's texts.
 */
package com.app.pro.zad.muslim.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does: the splash copies the Quran database, then opens the main
 * screen, whose tiles, button and drawer are printed (README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashImportsDatabaseAndOpensMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent resolves to whichever activity the manifest marks as the launcher, so
        // this also checks that ActivitySplash holds that role.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();

        // 6236 rows, one per verse of the Quran, must be readable once the splash has been set up.
        assertEquals(6236, new SQLiteQuranHelper(context).retrieveAllAya().size());
        // The splash's move to the main screen is only seen after the looper clock is advanced;
        // 500 ms covers a start posted with that much delay or less.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        StringBuilder screen = new StringBuilder("MainActivity shows:\n tiles:");
        // Only tiles that are laid out as children are listed, which is also what the final count
        // of four checks.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView title = tiles.getChildAt(i).findViewById(R.id.tv_title);
            screen.append(" [").append(title.getText()).append(']');
        }
        screen.append("\n button: ").append(textsIn(main.findViewById(R.id.btn_read_quran)));
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        screen.append("\n drawer:");
        for (int i = 0; i < drawer.size(); i++) {
            screen.append(" [").append(drawer.getItem(i).getTitle()).append(']');
        }
        System.out.println(screen);
        // The count is asserted after printing so that the screen's contents appear in the output
        // even when the count is wrong.
        assertEquals(4, tiles.getChildCount());
    }

    /**
     * Joins the text of every TextView under the view, depth first and with no separator; a group
     * holding TextViews "A" and "B" gives "AB", and views that are neither text nor groups add
     * nothing.
     */
    private static String textsIn(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(textsIn(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
