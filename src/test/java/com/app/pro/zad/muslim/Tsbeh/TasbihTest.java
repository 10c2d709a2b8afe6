/*
 * Drives the counter screen through its views: the 33 radio button sets the round length, the
 * switch turns the sound on, and tap clicks the count button repeatedly. Every media source is
 * given a 500 ms duration so the screen's players can be prepared and start. Totals are kept per
 * phrase selected in the spinner and later listed by DetailTsbih, which rows reads after laying
 * out the list by hand.
 */
package com.app.pro.zad.muslim.Tsbeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Counts a round of 33 past its end, with the sound on, for one phrase and two taps for another,
 * then opens the saved totals from the menu and deletes them.
 */
@RunWith(RobolectricTestRunner.class)
public class TasbihTest {

    @Test
    public void tapsCountDownRoundsAndKeepTotalsUntilDeleted() {
        // ShadowMediaPlayer.MediaInfo gives every data source 500 ms of duration and no
        // preparation delay, so isPlaying can be checked right after a round ends.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        TsbehActivity tsbih = Robolectric.buildActivity(TsbehActivity.class).setup().get();
        Spinner spinner = tsbih.findViewById(R.id.spinner);
        View btnTsbih = tsbih.findViewById(R.id.btn_tsbih);
        TextView left = tsbih.findViewById(R.id.tv_tsbih);
        TextView count = tsbih.findViewById(R.id.tv_count);
        TextView total = tsbih.findViewById(R.id.tv_all_count);
        tsbih.findViewById(R.id.radio_btn_33).performClick();
        tsbih.findViewById(R.id.switch_sound).performClick();
        String first = spinner.getSelectedItem().toString();

        // The countdown starts at 33, so 32 taps leave 1, and the 33rd tap completes the round.
        tap(btnTsbih, 32);
        assertEquals("1", left.getText().toString());
        tap(btnTsbih, 1);
        // the round of 33 is done: the countdown starts again at 33
        assertEquals("33", left.getText().toString());
        assertEquals("33", count.getText().toString());
        // with the sound on, the end of a round vibrates and plays the completion sound
        Vibrator vibrator = (Vibrator) tsbih.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(800, shadowOf(vibrator).getMilliseconds());
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(tsbih, "complete")).isPlaying());
        // Two more taps after the round: the countdown goes 33 → 31 and the total goes 33 + 2 =
        // 35.
        tap(btnTsbih, 2);
        assertEquals("31", left.getText().toString());
        assertEquals("35", total.getText().toString());

        // The idle lets the spinner's selection listener run; the new phrase starts a fresh
        // countdown at 33 and shows its own total, 0.
        spinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        String second = spinner.getSelectedItem().toString();
        assertEquals("33", left.getText().toString());
        assertEquals("0", total.getText().toString());
        tap(btnTsbih, 2);
        assertEquals("2", count.getText().toString());
        assertEquals("2", total.getText().toString());

        // the sound choice is kept for the next time the screen opens
        Switch sound = Robolectric.buildActivity(TsbehActivity.class).setup().get().findViewById(R.id.switch_sound);
        assertTrue(sound.isChecked());

        shadowOf(tsbih).clickMenuItem(R.id.item_tsbih);
        Intent next = shadowOf(tsbih).getNextStartedActivity();
        assertEquals(DetailTsbih.class.getName(), next.getComponent().getClassName());
        DetailTsbih detail = Robolectric.buildActivity(DetailTsbih.class, next).setup().get();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // Rows read "phrase=total" in list order, so the first phrase, with 35, must come before
        // the second, with 2.
        assertEquals(first + "=35, " + second + "=2", rows(list));

        shadowOf(detail).clickMenuItem(R.id.item_delete);
        // The list is looked up again after delete so the check reads the view the screen holds
        // now.
        list = detail.findViewById(R.id.recycler_view);
        assertEquals("", rows(list));
    }

    private static void tap(View button, int times) {
        for (int i = 0; i < times; i++) {
            button.performClick();
        }
    }

    private static String rows(RecyclerView list) {
        // measure(0, 0) passes unspecified size specs, and the layout at 1080 by 1920 makes the
        // list create its rows without being attached to a window.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A separator goes only between rows, so an empty list gives "" and one row gives
            // "phrase=total" with no comma.
            if (rows.length() > 0) {
                rows.append(", ");
            }
            rows.append(((TextView) row.findViewById(R.id.tv_all_tsbih)).getText())
                    .append('=').append(((TextView) row.findViewById(R.id.tv_all_count)).getText());
        }
        return rows.toString();
    }
}
