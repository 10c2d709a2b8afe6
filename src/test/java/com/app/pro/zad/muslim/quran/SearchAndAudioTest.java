package com.app.pro.zad.muslim.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ajts.androidmads.sqliteimpex.SQLiteImporterExporter;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.view.ActivityAudioQuran;
import com.app.pro.zad.muslim.quran.view.ActivitySearchQuran;
import com.app.pro.zad.muslim.quran.view.ActivityTabsSurah;
import com.app.pro.zad.muslim.utils.MediaPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAndAudioTest {
    private static final String URL = "https://cdn.islamic.network/quran/audio/128/ar.alafasy/4.mp3";
    private static final String URL_2 = "https://cdn.islamic.network/quran/audio/128/ar.alafasy/5.mp3";

    private Application app;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new SQLiteImporterExporter(app, "database.db").importDataBaseFromAssets();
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
        assertEquals("2", text(first, R.id.tv_numbre_aya_quran));
    }

    @Test
    public void emptySearchToastsAndClearEmptiesField() {
        ActivitySearchQuran activity = Robolectric.buildActivity(ActivitySearchQuran.class).setup().get();
        EditText field = activity.findViewById(R.id.edit_text_search);
        field.setText("  ");
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("يرجى إدخال قيمة للبحث", ShadowToast.getTextOfLatestToast());

        field.setText("الرحيم");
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

        shadowOf(activity).clickMenuItem(R.id.item_search);
        assertEquals(ActivitySearchQuran.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.item_audio);
        assertEquals(ActivityAudioQuran.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceRunsCommandsAndReportsStatus() {
        Robolectric.buildService(MediaPlayerService.class).create();

        command(1, URL);
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals("Playing", lastStatus());
        command(3, null);
        assertEquals(State.PAUSED, players.get(0).getState());
        assertEquals("Paused", lastStatus());
        command(2, null);
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals("Playing", lastStatus());
        command(5, URL_2);
        assertEquals(State.END, players.get(0).getState());
        assertEquals(State.STARTED, players.get(1).getState());
        assertEquals(DataSource.toDataSource(URL_2), players.get(1).getDataSource());
        command(4, null);
        assertEquals(State.END, players.get(1).getState());
        assertEquals("Stopped", lastStatus());
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    @Test
    public void audioScreenControlsDriveServiceAndReceiveStatus() {
        // Android 14's check that receivers of app broadcasts say whether they are exported.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        Robolectric.buildService(MediaPlayerService.class).create();
        ActivityAudioQuran activity = Robolectric.buildActivity(ActivityAudioQuran.class).setup().get();
        idle();
        assertEquals(MediaPlayerService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals("Playing", lastLoggedStatus());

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
        activity.findViewById(R.id.btnStartMediaPlayer).performClick();
        idle();
        assertEquals(State.STARTED, players.get(1).getState());
        activity.findViewById(R.id.btnChangeTrack).performClick();
        idle();
        assertEquals(State.END, players.get(1).getState());
        assertEquals(State.STARTED, players.get(2).getState());
    }

    private void command(int function, String url) {
        Intent i = new Intent("com.app.pro.zad.muslim");
        i.putExtra("playerfunction", function);
        if (url != null) i.putExtra("trackURL", url);
        app.sendBroadcast(i);
        idle();
    }

    private String lastStatus() {
        String status = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (i.hasExtra("PlayerCurrentStatus")) status = i.getStringExtra("PlayerCurrentStatus");
        }
        return status;
    }

    /** The screen's receiver logs each status, and "null" for the commands it hears itself. */
    private static String lastLoggedStatus() {
        String status = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Player Mode")) {
            if (!"null".equals(item.msg)) status = item.msg;
        }
        return status;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
