/*
 * Tests the Quran database helper and the Quran screens against the database copied from assets
 * before each test. Some tests call the helper directly, checking a surah's start page and the
 * round trip of bookmark flags. Others build the tabs screen or the page reader, tap their rows,
 * and check the intents they start, the headers and aya text on a page, and bookmark, copy and
 * share actions. The static helpers find the resumed pager fragment, force rows to lay out at a
 * fixed size, and open an aya's option row before tapping an option. The UI tests run tasks on the
 * main looper with idle, and the direct helper tests do not.
 */
package com.app.pro.zad.muslim.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ajts.androidmads.sqliteimpex.SQLiteImporterExporter;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.quran.view.ActivityListAyaQuran;
import com.app.pro.zad.muslim.quran.view.ActivityTabsSurah;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The Quran tabs (surahs, juz, bookmarks) and the page reader, driven through their real screens
 * on the Quran database from the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class QuranReaderTest {
    /**
     * The Robolectric application, used to build intents, the database helper and the clipboard
     * lookup.
     */
    private Application app;
    /**
     * A helper over the same database the screens read, so that tests can check what the screens
     * stored.
     */
    private SQLiteQuranHelper helper;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Copies database.db from assets over the app's database file and deletes any leftover
        // journal, wal and shm files, so each test starts from the asset data.
        new SQLiteImporterExporter(app, "database.db").importDataBaseFromAssets();
        helper = new SQLiteQuranHelper(app);
    }

    @Test
    public void surahStartPageIsPageOfItsFirstAya() {
        // Surah 14 runs over pages 255 to 261.
        assertEquals(255, helper.retrievePageByNameSurah("سورة ابراهيم"));
    }

    @Test
    public void markFlagIsStoredAndReadBack() {
        // The first aya of page 2. The page number is passed as a string.
        ModelAya aya = helper.retrieveAyaByPage("2").get(0);
        aya.setMark("true");
        // The mark is a string flag. The helper returns true when the update is stored.
        assertTrue(helper.setMarkAya(aya));
        assertEquals("true", helper.retrieveAyaByPage("2").get(0).getMark());
        // With one aya marked, the bookmark query returns exactly that one row.
        assertEquals(1, helper.retrieveMarksAya().size());

        aya.setMark("false");
        helper.setMarkAya(aya);
        assertEquals("false", helper.retrieveAyaByPage("2").get(0).getMark());
        // Setting the flag back to false takes the aya out of the bookmark list.
        assertEquals(0, helper.retrieveMarksAya().size());
    }

    @Test
    public void surahTabOpensReaderAtSurahFirstPage() {
        ActivityTabsSurah tabs = Robolectric.buildActivity(ActivityTabsSurah.class).setup().get();
        idle();
        RecyclerView surahs = tabList(tabs, 0);
        // The first tab lists the 114 surahs.
        assertEquals(114, surahs.getAdapter().getItemCount());

        // Row 1 is the second surah, which is expected to start on page 2 and to open the reader
        // there.
        row(surahs, 1).performClick();
        idle();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ActivityListAyaQuran.class.getName(), open.getComponent().getClassName());
        // The reader takes the page to open from the const_page_surah int extra.
        assertEquals(2, open.getIntExtra("const_page_surah", 0));

        // The intent is not run by Robolectric. It is passed to readerPage, which builds the
        // reader from it.
        View page = readerPage(open);
        assertEquals("ص 2", text(page, R.id.tv_number_page_header));
        assertEquals("الجزء  1", text(page, R.id.tv_juz_surah));
        // trim is applied to the surah name view before comparing, so padding spaces in the name
        // do not affect the result.
        assertEquals("سورة البقرة", text(page, R.id.tv_name_surah).trim());
        RecyclerView ayas = page.findViewById(R.id.recycler_view);
        // Page 2 is expected to hold 5 ayas. The first one's text ends with its number placed
        // between the two ornate parenthesis characters.
        assertEquals(5, ayas.getAdapter().getItemCount());
        assertEquals("الٓمٓ \ufd3f1\ufd3e", text(row(ayas, 0), R.id.tv_text_aya));
    }

    @Test
    public void juzTabOpensReaderAtJuzFirstPage() {
        ActivityTabsSurah tabs = Robolectric.buildActivity(ActivityTabsSurah.class).setup().get();
        idle();
        RecyclerView juz = tabList(tabs, 1);
        // The second tab lists the 30 juz.
        assertEquals(30, juz.getAdapter().getItemCount());

        // Row 29 is the last juz, which is expected to open on page 582.
        row(juz, 29).performClick();
        idle();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(582, open.getIntExtra("const_page_surah", 0));
        assertEquals("ص 582", text(readerPage(open), R.id.tv_number_page_header));
    }

    @Test
    public void bookmarksSetInReaderAreListedAndDeletedAfterConfirm() {
        RecyclerView ayas = readerPage(readerIntent(2)).findViewById(R.id.recycler_view);
        // option taps a row to open its options, then taps the given button. Ayas at positions 0,
        // 1 and 2 get bookmarked.
        option(ayas, 0, R.id.btn_aya_add_bookmark);
        option(ayas, 1, R.id.btn_aya_add_bookmark);
        option(ayas, 2, R.id.btn_aya_add_bookmark);
        // A second tap on the same aya's bookmark button removes the mark, which the toast
        // confirms. Two bookmarks remain.
        option(ayas, 2, R.id.btn_aya_add_bookmark);
        assertEquals("تمت إزالة الإشارة المرجعية", ShadowToast.getTextOfLatestToast());

        // A fresh tabs screen is built, so the bookmark tab loads the marks from the database.
        ActivityTabsSurah tabs = Robolectric.buildActivity(ActivityTabsSurah.class).setup().get();
        idle();
        RecyclerView marks = tabList(tabs, 2);
        assertEquals(2, marks.getAdapter().getItemCount());

        row(marks, 0).findViewById(R.id.btn_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Before the dialog is confirmed, nothing is deleted and the list still shows two rows.
        assertEquals(2, tabList(tabs, 2).getAdapter().getItemCount());
        // Deletion runs only from the dialog's positive button.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The list is fetched again after the deletion so the check reads the tab's current list.
        marks = tabList(tabs, 2);
        assertEquals(1, marks.getAdapter().getItemCount());
        ArrayList<ModelAya> left = helper.retrieveMarksAya();
        assertEquals(1, left.size());
        // Row 0 held aya 1, so the remaining bookmark is aya 2.
        assertEquals(2, left.get(0).getNumberAya());

        // Tapping a bookmark row opens the reader at the page of that aya.
        row(marks, 0).findViewById(R.id.parent_surah).performClick();
        assertEquals(2, shadowOf(tabs).getNextStartedActivity().getIntExtra("const_page_surah", 0));
    }

    @Test
    public void optionsCloseWhenTheirRowIsReusedForAnotherAya() {
        RecyclerView ayas = readerPage(readerIntent(2)).findViewById(R.id.recycler_view);
        View aya = row(ayas, 0);
        aya.performClick();
        // The row's holder is bound again to position 4 by hand, the same as a recycled row
        // getting a new aya. The options opened by the tap must be hidden for the new aya.
        ayas.getAdapter().bindViewHolder(ayas.getChildViewHolder(aya), 4);
        assertEquals(View.GONE, aya.findViewById(R.id.layout_option).getVisibility());
    }

    @Test
    public void copyPutsAyaTextOnClipboard() {
        RecyclerView ayas = readerPage(readerIntent(2)).findViewById(R.id.recycler_view);
        // Copies the second aya of page 2. The clipboard text must match that aya's text in the
        // database.
        option(ayas, 1, R.id.btn_aya_copy);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(helper.retrieveAyaByPage("2").get(1).getTextAya(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم النسخ للحافظة", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareNamesTheSurahOfTheSharedAya() {
        // Opened as juz 1 opens it (Al-Fatiha, page 1), then moved on to page 2.
        Intent open = readerIntent(1);
        open.putExtra("const_name_surah", "سورة الفاتحة");
        ActivityListAyaQuran reader = Robolectric.buildActivity(ActivityListAyaQuran.class, open).setup().get();
        idle();
        ViewPager pager = reader.findViewById(R.id.view_pager);
        // setCurrentItem(1) moves to the second pager page, which shows page 2.
        pager.setCurrentItem(1);
        idle();
        RecyclerView ayas = shownFragment(reader.getSupportFragmentManager().getFragments(), pager)
                .getView().findViewById(R.id.recycler_view);
        option(ayas, 0, R.id.btn_aya_share);

        // Sharing starts a chooser. The actual send intent is inside the chooser under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text is the aya in parentheses, a newline, then the surah of page 2 and the
        // aya number in brackets. This surah name differs from the one passed in the opening
        // intent.
        assertEquals("(الٓمٓ)\nسورة البقرة  [1]", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The surah name extra ends with a space, and the page number is passed as an int extra.
     */
    private Intent readerIntent(int page) {
        Intent intent = new Intent(app, ActivityListAyaQuran.class);
        intent.putExtra("const_name_surah", "سورة البقرة ");
        intent.putExtra("const_page_surah", page);
        return intent;
    }

    /** Opens the reader with the given intent and returns the view of the page it shows. */
    private static View readerPage(Intent intent) {
        ActivityListAyaQuran reader = Robolectric.buildActivity(ActivityListAyaQuran.class, intent).setup().get();
        idle();
        ViewPager pager = reader.findViewById(R.id.view_pager);
        // The reader's pager is expected to hold 604 pages, one per Quran page.
        assertEquals(604, pager.getAdapter().getCount());
        return shownFragment(reader.getSupportFragmentManager().getFragments(), pager).getView();
    }

    /** Selects a tab of the tabs screen and returns the list of its fragment. */
    private static RecyclerView tabList(ActivityTabsSurah tabs, int tab) {
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        // Switches the tab with the default smooth scroll. The idle that follows lets the switch
        // settle and the fragment resume.
        pager.setCurrentItem(tab);
        idle();
        return shownFragment(tabs.getSupportFragmentManager().getFragments(), pager)
                .getView().findViewById(R.id.recycler_view);
    }

    /** The pager resumes only the fragment of its current page. */
    private static Fragment shownFragment(java.util.List<Fragment> fragments, ViewPager pager) {
        // Returns the first resumed fragment in the manager's list. The pager argument is used
        // only in the failure message.
        for (Fragment fragment : fragments) {
            if (fragment.isResumed()) {
                return fragment;
            }
        }
        // Fails the test with the pager's current page when no fragment is resumed.
        throw new AssertionError("no page shown at " + pager.getCurrentItem());
    }

    /** Taps an aya row to open its options, then taps one of them. */
    private static void option(RecyclerView ayas, int position, int button) {
        View aya = row(ayas, position);
        aya.performClick();
        // The option row must be visible after the tap. Otherwise the button tap below would hit a
        // hidden view.
        assertEquals(View.VISIBLE, aya.findViewById(R.id.layout_option).getVisibility());
        aya.findViewById(button).performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay out lists by itself, so the list is scrolled and then measured
        // and laid out at a fixed 480 by 800 size. This makes a view holder exist for the
        // position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // findViewHolderForAdapterPosition returns null if the row is still off screen after the
        // layout, and the test then fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the tasks due on the main looper now, without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
