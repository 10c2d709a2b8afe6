/*
 * Tests the Quran search screen, the tabs screen menu, the media player service and the two audio
 * UIs: the audio screen and the verse audio sheet in the reader. Robolectric's shadow media player
 * plays only sources registered in setUp or in a test. Its create listener records every player in
 * creation order, so the tests can check the state of the first, second or later player. The
 * service is driven by broadcasts whose int extra names a command, and the status it reports is
 * read either from broadcast intents or from the log entries of the audio screen's receiver. The
 * verse audio test calls the reader fragment's private audioFragment method by reflection, then
 * joins the fragment's polling thread, because some of that sheet's work runs off the main thread.
 */
package com.app.pro.zad.muslim.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ajts.androidmads.sqliteimpex.SQLiteImporterExporter;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.quran.view.ActivityAudioQuran;
import com.app.pro.zad.muslim.quran.view.ActivityListAyaQuran;
import com.app.pro.zad.muslim.quran.view.ActivitySearchQuran;
import com.app.pro.zad.muslim.quran.view.ActivityTabsSurah;
import com.app.pro.zad.muslim.utils.MediaPlayerService;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAndAudioTest {
    /**
     * Two track addresses given to the service. The shadow media player needs media info
     * registered for each source before it can play it.
     */
    private static final String URL = "https://cdn.islamic.network/quran/audio/128/ar.alafasy/4.mp3";
    private static final String URL_2 = "https://cdn.islamic.network/quran/audio/128/ar.alafasy/5.mp3";

    private Application app;
    /**
     * Collects each created player's shadow from the create listener, so index 0 is the first
     * player created in a test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Copies the asset database over the app's database file, since search and the verse sheet
        // read ayas from it.
        new SQLiteImporterExporter(app, "database.db").importDataBaseFromAssets();
        // Media info of 60000 ms duration and 0 preparation delay, so preparing finishes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL_2), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void searchFindsFatihaWord() {
        ActivitySearchQuran activity = Robolectric.buildActivity(ActivitySearchQuran.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text_search)).setText("ٱلۡحَمۡدُ");
        activity.findViewById(R.id.btn_search).performClick();
        idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view_search);
        assertEquals(27, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("سورة الفاتحة", text(first, R.id.tv_name_surah_quran));
        // The first result is expected to be aya 2 of the first surah.
        assertEquals("2", text(first, R.id.tv_numbre_aya_quran));
    }

    @Test
    public void emptySearchToastsAndClearEmptiesField() {
        ActivitySearchQuran activity = Robolectric.buildActivity(ActivitySearchQuran.class).setup().get();
        EditText field = activity.findViewById(R.id.edit_text_search);
        // A query of only spaces is expected to be rejected with a toast and no search.
        field.setText("  ");
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("يرجى إدخال قيمة للبحث", ShadowToast.getTextOfLatestToast());

        field.setText("الرحيم");
        // The clear button must empty the field.
        activity.findViewById(R.id.btn_clear_search).performClick();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void tabsMenuOpensSearchAndAudio() {
        ActivityTabsSurah activity = Robolectric.buildActivity(ActivityTabsSurah.class).setup().get();
        idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.item_search));
        assertNotNull(toolbar.getMenu().findItem(R.id.item_audio));

        // clickMenuItem runs the activity's menu handling. Each started intent is then taken off
        // the shadow's queue.
        shadowOf(activity).clickMenuItem(R.id.item_search);
        assertEquals(ActivitySearchQuran.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.item_audio);
        assertEquals(ActivityAudioQuran.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceRunsCommandsAndReportsStatus() {
        // Only create runs, so the service's broadcast receiver is registered and the commands
        // below can reach it.
        Robolectric.buildService(MediaPlayerService.class).create();

        // Command 1 with a URL starts the first player, and the service broadcasts Playing.
        command(1, URL);
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals("Playing", lastStatus());
        // Command 3 pauses and command 2 resumes the same player.
        command(3, null);
        assertEquals(State.PAUSED, players.get(0).getState());
        assertEquals("Paused", lastStatus());
        command(2, null);
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals("Playing", lastStatus());
        // Command 5 with a new URL ends the first player and starts a second one on the new
        // source.
        command(5, URL_2);
        assertEquals(State.END, players.get(0).getState());
        assertEquals(State.STARTED, players.get(1).getState());
        assertEquals(DataSource.toDataSource(URL_2), players.get(1).getDataSource());
        // Command 4 stops the current player, which ends in the END state, and the status is
        // Stopped.
        command(4, null);
        assertEquals(State.END, players.get(1).getState());
        assertEquals("Stopped", lastStatus());
    }

    @After
    public void tearDown() {
        // System properties are shared across the whole process, so the flag set in the audio
        // screen test is cleared after every test.
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    @Test
    public void audioScreenControlsDriveServiceAndReceiveStatus() {
        // Android 14's check that receivers of app broadcasts say whether they are exported.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        // The service is created by hand, since Robolectric records startService calls but does
        // not run them.
        Robolectric.buildService(MediaPlayerService.class).create();
        ActivityAudioQuran activity = Robolectric.buildActivity(ActivityAudioQuran.class).setup().get();
        idle();
        // The audio screen is expected to start the service, and through its broadcast, the first
        // player.
        assertEquals(MediaPlayerService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(State.STARTED, players.get(0).getState());
        // The screen's receiver logs each status under the Player Mode tag, so these checks show
        // that statuses reached the screen.
        assertEquals("Playing", lastLoggedStatus());

        // The toggle pauses, then a second tap resumes the same player.
        activity.findViewById(R.id.togglePauseResume).performClick();
        idle();
        assertEquals(State.PAUSED, players.get(0).getState());
        assertEquals("Paused", lastLoggedStatus());
        activity.findViewById(R.id.togglePauseResume).performClick();
        idle();
        assertEquals(State.STARTED, players.get(0).getState());

        activity.findViewById(R.id.btnStopMediaPlayer).performClick();
        idle();
        assertEquals(State.END, players.get(0).getState());
        assertEquals("Stopped", lastLoggedStatus());
        // Start after stop creates a new player, index 1, and changing track ends that one and
        // creates index 2.
        activity.findViewById(R.id.btnStartMediaPlayer).performClick();
        idle();
        assertEquals(State.STARTED, players.get(1).getState());
        activity.findViewById(R.id.btnChangeTrack).performClick();
        idle();
        assertEquals(State.END, players.get(1).getState());
        assertEquals(State.STARTED, players.get(2).getState());
    }

    @Test
    public void verseAudioSheetSurvivesEarlyTapsPlaysAgainAndEndsWithTheReader() throws Exception {
        ModelAya aya = new SQLiteQuranHelper(app).retrieveAyaByPage("1").get(0);
        // The first aya of page 1 gets a 5000 ms source. The second aya's source throws an
        // IOException, so that verse cannot be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(aya.getAudio()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ModelAya unreachable = new SQLiteQuranHelper(app).retrieveAyaByPage("1").get(1);
        ShadowMediaPlayer.addException(DataSource.toDataSource(unreachable.getAudio()), new IOException("no network"));
        Intent open = new Intent(app, ActivityListAyaQuran.class)
                .putExtra("const_name_surah", "سورة الفاتحة").putExtra("const_page_surah", 1);
        ActivityController<ActivityListAyaQuran> reader = Robolectric.buildActivity(ActivityListAyaQuran.class, open).setup();

        // drag, repeat and play on a verse that cannot be played
        View sheet = showVerseAudio(reader.get(), unreachable).getView();
        SeekBar seekBar = sheet.findViewById(R.id.seek_bar);
        // Calls the seek bar listener directly as a drag by the user to progress 100.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 100, true);
        sheet.findViewById(R.id.btn_repeat).performClick();
        sheet.findViewById(R.id.btn_play).performClick();
        assertEquals("تعذر تشغيل الصوت", ShadowToast.getTextOfLatestToast());

        Fragment verse = showVerseAudio(reader.get(), aya);
        sheet = verse.getView();
        sheet.findViewById(R.id.btn_play).performClick();
        // Moves the looper clock 5 s forward, the full 5000 ms track, so the player completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((Thread) ReflectionHelpers.getField(verse, "soundThread")).join(2000);
        idle();
        // The duration label is expected to read 0:5 with a trailing space once the 5 s track has
        // ended.
        assertEquals("0:5 ", ((TextView) sheet.findViewById(R.id.tv_duration_audio)).getText().toString());

        // playing the ended verse again keeps the sheet open while it plays
        BottomSheetBehavior<?> behavior = ActivityListAyaQuran.PlaceholderQuranAya.bottom_sheet_audio;
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        sheet.findViewById(R.id.btn_play).performClick();
        // Real time passes so the background thread can act. The sheet must still be expanded
        // while the replay runs.
        Thread.sleep(700);
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        // Playing again creates a new player, and the one before it, second from the end of the
        // list, must have ended.
        assertEquals(State.END, players.get(players.size() - 2).getState());

        sheet.findViewById(R.id.btn_pause).performClick();
        // Pausing and then destroying the reader must stop the polling thread within 2 s and end
        // the last player.
        reader.pause().stop().destroy();
        Thread polling = ReflectionHelpers.getField(verse, "soundThread");
        polling.join(2000);
        assertFalse(polling.isAlive());
        assertEquals(State.END, players.get(players.size() - 1).getState());
    }

    /** Opens the verse audio sheet of the shown page as its audioFragment does. */
    private static Fragment showVerseAudio(ActivityListAyaQuran reader, ModelAya aya) throws Exception {
        // Looks for the resumed page fragment of the reader. That fragment's audioFragment method
        // opens the sheet.
        Fragment page = null;
        for (Fragment fragment : reader.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityListAyaQuran.PlaceholderQuranAya && fragment.isResumed()) page = fragment;
        }
        Method audioFragment = ActivityListAyaQuran.PlaceholderQuranAya.class.getDeclaredMethod("audioFragment", ModelAya.class);
        audioFragment.setAccessible(true);
        // Calls the private method by reflection on that fragment. The idle after it commits the
        // fragment transaction, so the sheet is in frame_audio.
        audioFragment.invoke(page, aya);
        idle();
        return reader.getSupportFragmentManager().findFragmentById(R.id.frame_audio);
    }

    private void command(int function, String url) {
        // Broadcasts the command on the action the service listens to. The URL extra is added only
        // when a command needs a track.
        Intent i = new Intent("com.app.pro.zad.muslim");
        i.putExtra("playerfunction", function);
        if (url != null) i.putExtra("trackURL", url);
        app.sendBroadcast(i);
        idle();
    }

    private String lastStatus() {
        String status = null;
        // Scans every broadcast the app has sent and keeps the last one that carries a status
        // extra.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (i.hasExtra("PlayerCurrentStatus")) status = i.getStringExtra("PlayerCurrentStatus");
        }
        return status;
    }

    /** The screen's receiver logs each status the service reports. */
    private static String lastLoggedStatus() {
        String status = null;
        // Keeps the last message logged under the Player Mode tag, or null if none was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Player Mode")) {
            status = item.msg;
        }
        return status;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the tasks due on the main looper now, without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
