package com.app.pro.zad.muslim.AsmaAllah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * Taps the first and the last of the 99 names to show their meanings, then plays and pauses the
 * recording.
 */
@RunWith(RobolectricTestRunner.class)
public class AsmaAllahTest {

    @Test
    public void tappedNameShowsItsMeaningAndPlayerPlaysAndPauses() {
        // Every recording reports 60000 ms and no preparation delay, so it lasts one minute and
        // plays at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AsmaAllahActivity activity = Robolectric.buildActivity(AsmaAllahActivity.class).setup().get();
        RecyclerView names = activity.findViewById(R.id.recycler_view);
        // the rows have a tv_name_allah too, so the shown name is looked up under its own frame
        View explained = activity.findViewById(R.id.parent_explained);
        TextView name = explained.findViewById(R.id.tv_name_allah);
        TextView meaning = explained.findViewById(R.id.tv_explained_name);
        assertEquals(99, names.getAdapter().getItemCount());

        names.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        // Lets updates posted by the tap run before the texts are read.
        ShadowLooper.idleMainLooper();
        assertEquals(" \ufd3f اللَّهُ \ufd3e ", name.getText().toString());
        assertEquals("علم على الذات الإلهية المقدسة", meaning.getText().toString());

        // The holder at 98 exists only once scrolled into view and laid out; before that the
        // lookup returns null.
        names.scrollToPosition(98);
        ShadowLooper.idleMainLooper();
        names.findViewHolderForAdapterPosition(98).itemView.findViewById(R.id.parent_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(" \ufd3f الصَّبُورُ \ufd3e ", name.getText().toString());
        assertEquals("لا يتعجل بالعقوبة وكل شيء عنده بحكمة ومقدار", meaning.getText().toString());
        // the answerer of prayers has a meaning of its own, not the one on glory
        for (ModelAsmaAllah entry : ContentAsmaAllah.getInstance(activity).listAsmaAllah()) {
            if (entry.getName().equals("المُجِيبُ")) {
                assertTrue(entry.getExplained(), entry.getExplained().contains("يجيب"));
            }
        }

        // Private fields are read by name, so renaming them in the activity breaks this test.
        MediaPlayer player = ReflectionHelpers.getField(activity, "sound_asma_allah");
        activity.findViewById(R.id.btn_play).performClick();
        assertTrue(player.isPlaying());
        activity.findViewById(R.id.btn_pause).performClick();
        assertFalse(player.isPlaying());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        // the screen's progress polling would otherwise go on after the test
        ((Thread) ReflectionHelpers.getField(activity, "soundThread")).interrupt();
    }

    /**
     * Waits in real time for the polling thread to move the seek bar to the given point; the player
     * may have run a few milliseconds past it by the time the bar is read.
     */
    private static void awaitProgress(SeekBar seekBar, int progress) throws InterruptedException {
        // Up to 50 tries 100 ms apart, about five seconds in all.
        for (int i = 0; i < 50 && !near(seekBar.getProgress(), progress); i++) {
            Thread.sleep(100);
        }
        assertTrue(String.valueOf(seekBar.getProgress()), near(seekBar.getProgress(), progress));
    }

    private static boolean near(int shown, int progress) {
        // Accepts progress up to 999 ms past the target; for 60000, anything from 60000 to 60999.
        return shown >= progress && shown < progress + 1000;
    }

    @Test
    public void seekBarFollowsAReplayAndPollingEndsWithTheScreen() throws InterruptedException {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<AsmaAllahActivity> screen = Robolectric.buildActivity(AsmaAllahActivity.class).setup();
        AsmaAllahActivity activity = screen.get();
        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        MediaPlayer player = ReflectionHelpers.getField(activity, "sound_asma_allah");

        activity.findViewById(R.id.btn_play).performClick();
        // Sixty seconds of looper time carries the one-minute track to its end.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        awaitProgress(seekBar, 60000);
        ((Thread) ReflectionHelpers.getField(activity, "soundThread")).join(2000);
        ShadowLooper.idleMainLooper();
        // 60000 ms is shown as "1:0 ": minutes, then unpadded seconds, then a trailing space.
        assertEquals("1:0 ", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());

        // repeat plays the ended track again from the start, and the bar follows it
        activity.findViewById(R.id.btn_repeat).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        awaitProgress(seekBar, 10000);

        // Destroying the screen has to stop polling and release the player, leaving it in END.
        screen.pause().stop().destroy();
        // Read again after destroy, so the thread checked is whichever one the field holds by
        // then.
        Thread polling = ReflectionHelpers.getField(activity, "soundThread");
        polling.join(2000);
        assertFalse(polling.isAlive());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
