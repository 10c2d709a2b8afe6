package com.app.pro.zad.muslim.AsmaAllah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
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
 * Taps the first and the last of the 99 names to show their meanings, then plays and pauses the
 * recording.
 */
@RunWith(RobolectricTestRunner.class)
public class AsmaAllahTest {

    @Test
    public void tappedNameShowsItsMeaningAndPlayerPlaysAndPauses() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AsmaAllahActivity activity = Robolectric.buildActivity(AsmaAllahActivity.class).setup().get();
        RecyclerView names = activity.findViewById(R.id.recycler_view);
        // the rows have a tv_name_allah too, so the shown name is looked up under its own frame
        View explained = activity.findViewById(R.id.parent_explained);
        TextView name = explained.findViewById(R.id.tv_name_allah);
        TextView meaning = explained.findViewById(R.id.tv_explained_name);
        assertEquals(99, names.getAdapter().getItemCount());

        names.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(" \ufd3f اللَّهُ \ufd3e ", name.getText().toString());
        assertEquals("علم على الذات الإلهية المقدسة", meaning.getText().toString());

        names.scrollToPosition(98);
        ShadowLooper.idleMainLooper();
        names.findViewHolderForAdapterPosition(98).itemView.findViewById(R.id.parent_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(" \ufd3f الصَّبُورُ \ufd3e ", name.getText().toString());
        assertEquals("لا يتعجل بالعقوبة وكل شيء عنده بحكمة ومقدار", meaning.getText().toString());

        MediaPlayer player = ReflectionHelpers.getField(activity, "sound_asma_allah");
        activity.findViewById(R.id.btn_play).performClick();
        assertTrue(player.isPlaying());
        activity.findViewById(R.id.btn_pause).performClick();
        assertFalse(player.isPlaying());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        // the screen's progress polling would otherwise go on after the test
        ((Thread) ReflectionHelpers.getField(activity, "soundThread")).interrupt();
    }
}
