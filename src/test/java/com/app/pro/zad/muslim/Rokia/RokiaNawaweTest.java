/*
 * Starts both screens with the title extra the main screen uses, through the launch helper.
 * shownPage then finds the fragment the pager is showing by the adapter's tag and returns its root
 * view, so each test can read the rows or hadith shown on that page. The rokia tests check each
 * tab's list size and how a view holder is rebound. The Nawawi test moves to the first and the
 * fiftieth page, shares and copies each hadith, and compares the chooser text and the clipboard
 * with the page's own title and text.
 */
package com.app.pro.zad.muslim.Rokia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.pro.zad.muslim.Nawawe.HadithNawaweActivity;
import com.app.pro.zad.muslim.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * Opens the rokia and Nawawi screens as the main screen does: both rokia tabs list their entries,
 * and the first and last hadith pages show, share and copy their hadith.
 */
@RunWith(RobolectricTestRunner.class)
public class RokiaNawaweTest {

    /**
     * Builds the intent the main screen would send: the target screen plus its title under
     * const_title_list.
     */
    private static Intent launch(Class<?> screen, int title) {
        Context context = RuntimeEnvironment.getApplication();
        return new Intent(context, screen).putExtra("const_title_list", context.getString(title));
    }

    /** The page the pager currently shows; FragmentPagerAdapter tags it with the pager id and position. */
    private static View shownPage(FragmentActivity activity, ViewPager pager) {
        // The fragment exists only after the pager has been laid out at that position, so callers
        // idle the main looper first; otherwise page is null and getView throws.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        return page.getView();
    }

    @Test
    public void bothRokiaTabsListTheirEntries() {
        TabsRokiaActvivty rokia = Robolectric.buildActivity(TabsRokiaActvivty.class,
                launch(TabsRokiaActvivty.class, R.string.str_main_rokia)).setup().get();
        TabLayout tabs = rokia.findViewById(R.id.tabs);
        ViewPager pager = rokia.findViewById(R.id.view_pager);
        assertEquals(2, tabs.getTabCount());

        // The expected sizes come from the same content singletons the tabs read, so the test
        // follows any change to the entry lists.
        int[] expected = {ContentListRokiaQuran.getInstance(rokia).listRokiaQuran().size(),
                ContentListRokiaSuna.getInstance(rokia).listRokiaSuna().size()};
        StringBuilder screen = new StringBuilder("TabsRokiaActvivty shows:");
        for (int i = 0; i < 2; i++) {
            // Selecting a tab moves the pager, and the idle lets it settle and create that tab's
            // fragment before the page is looked up.
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            // Each rokia tab's root view is itself the RecyclerView, so the page is cast directly.
            RecyclerView list = (RecyclerView) shownPage(rokia, pager);
            TextView firstTitle = list.getChildAt(0).findViewById(R.id.tv_title);
            screen.append("\n [").append(tabs.getTabAt(i).getText()).append("] ")
                    .append(list.getAdapter().getItemCount()).append(" entries, first: ").append(firstTitle.getText());
            assertEquals(expected[i], list.getAdapter().getItemCount());
        }
        System.out.println(screen);
    }

    @Test
    public void aHolderReusedAfterAnEmptyTitleShowsTheNextTitle() {
        TabsRokiaActvivty rokia = Robolectric.buildActivity(TabsRokiaActvivty.class,
                launch(TabsRokiaActvivty.class, R.string.str_main_rokia)).setup().get();
        ArrayList<ModelRokia> rows = new ArrayList<>();
        rows.add(new ModelRokia("empty", "text", "footer"));
        rows.add(new ModelRokia("سورة الفاتحة", "text", "footer"));
        AdapterRokia adapter = new AdapterRokia(rokia, rows);
        // A plain FrameLayout serves as the parent so the row layout can be inflated without a
        // RecyclerView; view type 0 is passed.
        AdapterRokia.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(rokia), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_title).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_title).getVisibility());
    }

    @Test
    public void nawawiFirstAndLastPagesShareAndCopyTheirHadith() {
        HadithNawaweActivity nawawe = Robolectric.buildActivity(HadithNawaweActivity.class,
                launch(HadithNawaweActivity.class, R.string.str_main_nawawe)).setup().get();
        ViewPager pager = nawawe.findViewById(R.id.container);
        // Nawawi's collection is shown as 50 pages, one per hadith, so the last index is 49.
        assertEquals(50, pager.getAdapter().getCount());
        ClipboardManager clipboard = (ClipboardManager) nawawe.getSystemService(Context.CLIPBOARD_SERVICE);

        // Expected number labels for the first and the fiftieth page, in the order the loop visits
        // them.
        String[] numbers = {"الحديث الأول", "الحديث الخمسون"};
        for (int i = 0; i < 2; i++) {
            // Jumps without smooth scrolling so the page is current at once; the idle that follows
            // lets its fragment view be created.
            pager.setCurrentItem(i == 0 ? 0 : 49, false);
            ShadowLooper.idleMainLooper();
            View page = shownPage(nawawe, pager);
            String title = ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
            String text = ((TextView) page.findViewById(R.id.tv_text)).getText().toString();
            assertEquals(numbers[i], ((TextView) page.findViewById(R.id.tv_number_hadith)).getText().toString());

            page.findViewById(R.id.btn_share_hadith).performClick();
            Intent chooser = shadowOf(nawawe).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            // The shared text must begin with the title, a blank line and then the text; anything
            // after that is allowed.
            assertTrue(shared, shared.startsWith(title + "\n\n" + text));

            page.findViewById(R.id.btn_copy_hadith).performClick();
            // Copying must put the whole shared string on the clipboard, title included, not just
            // the hadith text.
            assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            System.out.println("Page " + (pager.getCurrentItem() + 1) + " shares and copies:\n" + shared);
            if (i == 0) {
                // Only the first page's text is checked against known wording.
                assertTrue(text, text.contains("إنما الأعمال بالنيات"));
            }
        }
    }
}
