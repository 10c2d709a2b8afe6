/*
 * Every scenario starts the category screen with the same title extra that the main screen puts on
 * it, then reaches the detail screen through openCategory. That helper reads the tapped row's name
 * and count, clicks it, takes the intent the click started and builds a real detail activity from
 * it. Each test then works on that detail activity's list: the first checks its size and toolbar
 * against the row, and the second drives the share and copy actions of the first entry's popup
 * menu.
 */
package com.app.pro.zad.muslim.Azkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.Azkar.view.AzkarActivity;
import com.app.pro.zad.muslim.Azkar.view.DetailAzkarActivity;
import com.app.pro.zad.muslim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.concurrent.TimeUnit;

/**
 * Opens the azkar screen as the main screen does, taps each category and checks that the detail
 * screen lists as many entries as the category row says; then shares and copies one entry through
 * its popup menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AzkarTest {

    /**
     * Returns a fully set-up detail activity for the given row and writes the row's name into
     * shown[0] and its count label into shown[1], so the caller can compare them against what the
     * detail screen shows.
     */
    private static DetailAzkarActivity openCategory(AzkarActivity azkar, int position, String[] shown) {
        RecyclerView titles = azkar.findViewById(R.id.recycler_view);
        // A row far down the list has no view holder until it is scrolled into view and laid out,
        // so findViewHolderForAdapterPosition would return null without the scroll and the idle.
        titles.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder row = titles.findViewHolderForAdapterPosition(position);
        shown[0] = ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString();
        shown[1] = ((TextView) row.itemView.findViewById(R.id.tv_size)).getText().toString();
        row.itemView.performClick();
        // The looper clock is moved on by 500 ms so that anything the click posts with a delay of
        // up to that much has run before the started intent is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // opened by this click.
        Intent detail = shadowOf(azkar).getNextStartedActivity();
        assertEquals(DetailAzkarActivity.class.getName(), detail.getComponent().getClassName());
        // Building from the captured intent passes its extras, such as the chosen category, to the
        // detail screen just as a real start would.
        return Robolectric.buildActivity(DetailAzkarActivity.class, detail).setup().get();
    }

    @Test
    public void everyCategoryOpensWithAsManyEntriesAsItsCount() {
        Context context = RuntimeEnvironment.getApplication();
        // The screen reads its title from the const_title_list extra, the same key the main
        // screen's tiles put it under.
        Intent launch = new Intent(context, AzkarActivity.class)
                .putExtra("const_title_list", context.getString(R.string.str_main_azkar));
        AzkarActivity azkar = Robolectric.buildActivity(AzkarActivity.class, launch).setup().get();
        RecyclerView titles = azkar.findViewById(R.id.recycler_view);
        assertEquals(9, titles.getAdapter().getItemCount());

        StringBuilder screen = new StringBuilder("AzkarActivity shows:");
        // One two-slot buffer is reused for each category; openCategory overwrites both slots on
        // every call.
        String[] shown = new String[2];
        for (int i = 0; i < 9; i++) {
            DetailAzkarActivity detail = openCategory(azkar, i, shown);
            RecyclerView list = detail.findViewById(R.id.recycler_view);
            int entries = list.getAdapter().getItemCount();
            // getChildAt(0) needs at least one laid-out row, so an empty category would fail here
            // with a null pointer rather than at the count check.
            TextView firstTitle = list.getChildAt(0).findViewById(R.id.tv_title);
            screen.append("\n ").append(shown[0]).append(' ').append(shown[1]).append(" -> ")
                    .append(entries).append(" entries, first: ").append(firstTitle.getText());
            assertEquals(shown[0], ((TextView) detail.findViewById(R.id.title_toolbar)).getText().toString());
            // The row's count label must read the entry total in parentheses; a category with 12
            // entries must show "(12)".
            assertEquals("(" + entries + ")", shown[1]);
        }
        // The per-category summary is printed so the shown names, counts and first titles can be
        // read in the test output.
        System.out.println(screen);
    }

    @Test
    public void popupMenuSharesAndCopiesTheEntry() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(context, AzkarActivity.class)
                .putExtra("const_title_list", context.getString(R.string.str_main_azkar));
        AzkarActivity azkar = Robolectric.buildActivity(AzkarActivity.class, launch).setup().get();
        DetailAzkarActivity detail = openCategory(azkar, 0, new String[2]);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // The first entry's text is kept to compare with what the share and copy actions hand on.
        String text = ((TextView) list.getChildAt(0).findViewById(R.id.tv_text)).getText().toString();
        // The default theme styles the entry when no theme is saved for the azkar screen.
        assertEquals(18f, ((TextView) list.getChildAt(0).findViewById(R.id.tv_text)).getTextSize(), 0f);

        // The popup is opened again for each action, and ShadowPopupMenu.getLatestPopupMenu
        // returns the one just shown.
        list.getChildAt(0).findViewById(R.id.btn_detail_azkar).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(R.id.menu1, 0);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT; its text only has to contain
        // the entry, so more may be added around it.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(text));

        list.getChildAt(0).findViewById(R.id.btn_detail_azkar).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(R.id.menu2, 0);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying, unlike sharing, must put exactly the entry's text as the first clip item.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        System.out.println("Shared: " + shared + "\nCopied: " + text);
    }
}
