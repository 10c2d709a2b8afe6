/*
 * Shows the names as a horizontal list, a detail panel for the tapped name, a scrolling marquee of
 * all names, and a player for one bundled audio track with play, pause and repeat buttons and a
 * seek bar. onCreate loads the list from ContentAsmaAllah and sets up the views and the player. It
 * then starts a polling thread, this class's run, which writes the duration label and moves the
 * seek bar until the track ends. Before playback only play is enabled, and while playing only
 * pause and repeat are. restartPolling starts a fresh thread once the old one has finished, and
 * onDestroy interrupts polling and releases the player.
 */
package com.app.pro.zad.muslim.AsmaAllah;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.animation.AnimationViews;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Implements Runnable so the activity itself is the body of the polling thread, and
 * OnItemClickListener so the adapter's row taps arrive in OnItemClick.
 */
public class AsmaAllahActivity extends AppCompatActivity implements Runnable, OnItemClickListener {
    public static final String TAG = AsmaAllahActivity.class.getSimpleName();

    private Activity activity;

    /**
     * Created in initView from the bundled raw track and released in onDestroy; both the UI thread
     * and the polling thread use it.
     */
    private MediaPlayer sound_asma_allah;
    private ImageButton btn_play;
    private ImageButton btn_pause;
    private ImageButton btn_repeat;
    private TextView tv_duration;
    private SeekBar seek_bar;

    ArrayList<ModelAsmaAllah> list_asma_allah;
    private RecyclerView recyclerView;

    private TextView tv_name_allah;
    private TextView tv_explained_name;
    private FrameLayout parent_explained;
    private TextView tv_marquee;
    /**
     * The thread currently polling playback; restartPolling replaces it with a new Thread once it
     * has ended, because a Java Thread cannot be started twice.
     */
    private Thread soundThread;
    /**
     * Track length in milliseconds, set by run and used both as the loop's end point and as the
     * seek bar's max.
     */
    private int soundTotal;

    /**
     * Button tints resolved once in initView; setUpClickListener and the play, pause and repeat
     * handlers depend on them, so initView must run first.
     */
    private int color_active;
    private int color_non_active;


    /**
     * Ninety-nine entries that only feed the scrolling marquee text. The row list comes separately
     * from ContentAsmaAllah.
     */
    String[] nameAllah = {
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0645\u064e\u0644\u0650\u0643\u064f",
            "\u0627\u0644\u0642\u064f\u062f\u0651\u064f\u0648\u0633\u064f",
            "\u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f",
            "\u0627\u0644\u0645\u064f\u0624\u0652\u0645\u0650\u0646\u064f",
            "\u0627\u0644\u0645\u064f\u0647\u064e\u064a\u0652\u0645\u0650\u0646\u064f",
            "\u0627\u0644\u0639\u064e\u0632\u0650\u064a\u0632\u064f",
            "\u0627\u0644\u062c\u064e\u0628\u0651\u064e\u0627\u0631\u064f",
            "\u0627\u0644\u0645\u064f\u062a\u064e\u0643\u064e\u0628\u0651\u0650\u0631\u064f",
            "\u0627\u0644\u062e\u064e\u0627\u0644\u0650\u0642\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0631\u0650\u0649\u0621\u064f",
            "\u0627\u0644\u0645\u064f\u0635\u064e\u0648\u0651\u0650\u0631\u064f",
            "\u0627\u0644\u063a\u064e\u0641\u0651\u064e\u0627\u0631\u064f",
            "\u0627\u0644\u0642\u064e\u0647\u0651\u064e\u0627\u0631\u064f",
            "\u0627\u0644\u0648\u064e\u0647\u0651\u064e\u0627\u0628\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0632\u0651\u064e\u0627\u0642\u064f",
            "\u0627\u0644\u0641\u064e\u062a\u0651\u064e\u0627\u062d\u064f",
            "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0642\u064e\u0627\u0628\u0650\u0636\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0633\u0650\u0637\u064f",
            "\u0627\u0644\u062e\u064e\u0627\u0641\u0650\u0636\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
            "\u0627\u0644\u0645\u064f\u0639\u0650\u0632\u0651\u064f",
            "\u0627\u0644\u0645\u064f\u0630\u0650\u0644\u0651\u064f",
            "\u0627\u0644\u0633\u0651\u064e\u0645\u0650\u064a\u0639\u064f",
            "\u0627\u0644\u0628\u064e\u0635\u0650\u064a\u0631\u064f",
            "\u0627\u0644\u062d\u064e\u0643\u064e\u0645\u064f",
            "\u0627\u0644\u0639\u064e\u062f\u0652\u0644\u064f",
            "\u0627\u0644\u0644\u0651\u064e\u0637\u0650\u064a\u0641\u064f",
            "\u0627\u0644\u062e\u064e\u0628\u0650\u064a\u0631\u064f",
            "\u0627\u0644\u062d\u064e\u0644\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u063a\u064e\u0641\u064f\u0648\u0631\u064f",
            "\u0627\u0644\u0634\u0651\u064e\u0643\u064f\u0648\u0631\u064f",
            "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u0643\u064e\u0628\u0650\u064a\u0631\u064f",
            "\u0627\u0644\u062d\u064e\u0641\u0650\u064a\u0638\u064f",
            "\u0627\u0644\u0645\u064f\u0642\u0650\u064a\u062a\u064f",
            "\u0627\u0644\u062d\u064e\u0633\u0650\u064a\u0628\u064f",
            "\u0627\u0644\u062c\u064e\u0644\u0650\u064a\u0644\u064f",
            "\u0627\u0644\u0643\u064e\u0631\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0642\u0650\u064a\u0628\u064f",
            "\u0627\u0644\u0645\u064f\u062c\u0650\u064a\u0628\u064f",
            "\u0627\u0644\u0648\u064e\u0627\u0633\u0650\u0639\u064f",
            "\u0627\u0644\u062d\u064e\u0643\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0648\u064e\u062f\u064f\u0648\u062f\u064f",
            "\u0627\u0644\u0645\u064e\u062c\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0639\u0650\u062b\u064f",
            "\u0627\u0644\u0634\u0651\u064e\u0647\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u062d\u064e\u0642\u0651\u064f",
            "\u0627\u0644\u0648\u064e\u0643\u0650\u064a\u0644\u064f",
            "\u0627\u0644\u0642\u064e\u0648\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u0645\u064e\u062a\u0650\u064a\u0646\u064f",
            "\u0627\u0644\u0648\u064e\u0644\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u062d\u064e\u0645\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u0645\u064f\u062d\u0652\u0635\u0650\u064a",
            "\u0627\u0644\u0645\u064f\u0628\u0652\u062f\u0650\u0649\u0621\u064f",
            "\u0627\u0644\u0645\u064f\u0639\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u0645\u064f\u062d\u0652\u064a\u0650\u064a",
            "\u0627\u0644\u0645\u064f\u0645\u0650\u064a\u062a\u064f",
            "\u0627\u0644\u062d\u064e\u064a\u0651\u064f",
            "\u0627\u0644\u0642\u064e\u064a\u0651\u064f\u0648\u0645\u064f",
            "\u0627\u0644\u0648\u064e\u0627\u062c\u0650\u062f\u064f",
            "\u0627\u0644\u0645\u064e\u0627\u062c\u0650\u062f\u064f",
            "\u0627\u0644\u0648\u064e\u0627\u062d\u0650\u062f\u064f",
            "\u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f",
            "\u0627\u0644\u0642\u064e\u0627\u062f\u0650\u0631\u064f",
            "\u0627\u0644\u0645\u064f\u0642\u0652\u062a\u064e\u062f\u0650\u0631\u064f",
            "\u0627\u0644\u0645\u064f\u0642\u064e\u062f\u0651\u0650\u0645\u064f",
            "\u0627\u0644\u0645\u064f\u0624\u064e\u062e\u0651\u0650\u0631\u064f",
            "\u0627\u0644\u0623\u064e\u0648\u0651\u064e\u0644\u064f",
            "\u0627\u0644\u0622\u062e\u0650\u0631\u064f",
            "\u0627\u0644\u0638\u0651\u064e\u0627\u0647\u0650\u0631\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0637\u0650\u0646\u064f",
            "\u0627\u0644\u0648\u064e\u0627\u0644\u0650\u064a",
            "\u0627\u0644\u0645\u064f\u062a\u064e\u0639\u064e\u0627\u0644\u0650",
            "\u0627\u0644\u0628\u064e\u0631\u0651\u064f",
            "\u0627\u0644\u062a\u0651\u064e\u0648\u0651\u064e\u0627\u0628\u064f",
            "\u0627\u0644\u0645\u064f\u0646\u0652\u062a\u064e\u0642\u0650\u0645\u064f",
            "\u0627\u0644\u0639\u064e\u0641\u064f\u0648\u0651\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0621\u064f\u0648\u0641\u064f",
            "\u0645\u064e\u0627\u0644\u0650\u0643\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u0650",
            "\u0630\u064f\u0648\u0627\u0644\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
            "\u0627\u0644\u0645\u064f\u0642\u0652\u0633\u0650\u0637\u064f",
            "\u0627\u0644\u062c\u064e\u0627\u0645\u0650\u0639\u064f",
            "\u0627\u0644\u063a\u064e\u0646\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u0645\u064f\u063a\u0652\u0646\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u0645\u064e\u0627\u0646\u0650\u0639\u064f",
            "\u0627\u0644\u0636\u0651\u064e\u0627\u0631\u064f",
            "\u0627\u0644\u0646\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
            "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u064f",
            "\u0627\u0644\u0647\u064e\u0627\u062f\u0650\u064a",
            "\u0627\u0644\u0628\u064e\u062f\u0650\u064a\u0639\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0642\u0650\u064a",
            "\u0627\u0644\u0648\u064e\u0627\u0631\u0650\u062b\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0634\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u0635\u0651\u064e\u0628\u064f\u0648\u0631\u064f"
    };


    /**
     * Last polled playback position in ms; restartPolling resets it to 0 before a new thread so
     * the loop condition starts out true.
     */
    private int currentPosition = 0;

    /**
     * Built once in onCreate by appending to this empty string.
     */
    private String textMarquee = "";
    /**
     * Set to true only in repeatSound, where it is then passed to setLooping.
     */
    private boolean is_play_audio = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asma_allah);

        activity = this;
        // This list backs the first adapter and is the list OnItemClick indexes into.
        list_asma_allah = ContentAsmaAllah.getInstance(activity).listAsmaAllah();

        setToolbar();

        // Must run before the marquee, setUpClickListener and the polling thread below, which all
        // use the views, colors or player it assigns.
        initView();

        populateRecyclerView(list_asma_allah);

        for (int i = 0; i < nameAllah.length; i++) {
            // Each entry becomes " (n) name " numbered from 1, so the first two entries give " (1)
            // A  (2) B ", with a double space where the pieces meet.
            textMarquee += " (" + (i + 1) + ") " + nameAllah[i] + " ";
        }

        tv_marquee.setText(textMarquee);
        // A marquee only scrolls while its TextView is selected, so this call together with
        // single-line and MARQUEE ellipsizing is what starts the scrolling.
        tv_marquee.setSelected(true);
        tv_marquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_marquee.setSingleLine(true);

        setUpClickListener();

        // Polling starts before anything plays; the idle player stays at position 0, below the
        // total, so the loop keeps running and restartPolling will not start a second thread while
        // this one lives.
        soundThread = new Thread(this);
        soundThread.start();
    }

    private void setToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title_toolbar = findViewById(R.id.title_toolbar);
        // The title comes from the launching intent's "const_title_list" extra; if it is absent,
        // setText receives null and the title shows empty.
        title_toolbar.setText(getIntent().getStringExtra("const_title_list"));
        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no support action bar, which the setSupportActionBar
        // call just above provides.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);
    }

    private void initView() {
        color_active = activity.getResources().getColor(R.color.colorAccent);
        color_non_active = activity.getResources().getColor(R.color.color_text_100);

        tv_name_allah = findViewById(R.id.tv_name_allah);
        tv_explained_name = findViewById(R.id.tv_explained_name);
        parent_explained = findViewById(R.id.parent_explained);

        sound_asma_allah = MediaPlayer.create(activity, R.raw.asma_allah);

        btn_play = findViewById(R.id.btn_play);
        btn_pause = findViewById(R.id.btn_pause);
        btn_repeat = findViewById(R.id.btn_repeat);
        seek_bar = findViewById(R.id.seek_bar);
        tv_marquee = findViewById(R.id.tv_marquee);
        tv_duration = findViewById(R.id.tv_duration);
    }

    private void populateRecyclerView(ArrayList<ModelAsmaAllah> list_asma_allah) {

        recyclerView = findViewById(R.id.recycler_view);
        // Each call builds a new layout manager and adapter; OnItemClick relies on this to redraw
        // rows with updated clicked flags.
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        AdapterAsmaAllah adapterAsmaAllah = new AdapterAsmaAllah(activity, list_asma_allah);
        recyclerView.setAdapter(adapterAsmaAllah);
        adapterAsmaAllah.setOnItemClickListener(AsmaAllahActivity.this);

    }

    private void setUpClickListener() {

        // Puts the controls in their stopped state: position 0, only play tinted active and
        // enabled.
        currentPosition = 0;
        seek_bar.setProgress(0);
        btn_play.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);
        btn_pause.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);
        btn_repeat.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);
        btn_play.setEnabled(true);
        btn_pause.setEnabled(false);
        btn_repeat.setEnabled(false);

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound();
            }
        });

        btn_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseSound();
            }
        });

        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatSound();
            }
        });

        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; the polling thread's setProgress calls report
                // fromUser as false, so they never feed back into seekTo.
                if (fromUser) {
                    sound_asma_allah.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void playSound() {

        if (sound_asma_allah != null)
            sound_asma_allah.start();
        // Needed because the earlier polling thread may have ended when the track last reached its
        // end.
        restartPolling();

        btn_play.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);
        btn_pause.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);
        btn_repeat.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);

        btn_play.setEnabled(false);
        btn_pause.setEnabled(true);
        btn_repeat.setEnabled(true);

        Toast.makeText(activity, "تشغيل", Toast.LENGTH_SHORT).show();

    }

    private void pauseSound() {

        if (sound_asma_allah != null)
            sound_asma_allah.pause();

        btn_play.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);
        btn_pause.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);
        btn_repeat.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);

        // Repeat is disabled while paused, so looping can only be switched on from the playing
        // state.
        btn_repeat.setEnabled(false);
        btn_pause.setEnabled(false);
        btn_play.setEnabled(true);
        Toast.makeText(activity, "إيقاف", Toast.LENGTH_SHORT).show();
    }

    private void repeatSound() {

        // With looping on, MediaPlayer restarts the track at its end instead of completing, so
        // from then on the polling loop no longer ends by itself.
        if (sound_asma_allah != null)
            sound_asma_allah.setLooping(true);

        // Only repeat's tint changes; it stays enabled, and play and pause keep their state.
        btn_repeat.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);

        // The player is not playing here when the track finished on its own while the buttons
        // still show the playing state; this branch then starts it again and restarts polling.
        if (!sound_asma_allah.isPlaying()) {
            is_play_audio = true;
            sound_asma_allah.start();
            sound_asma_allah.setLooping(is_play_audio);
            restartPolling();
        }

        Toast.makeText(activity, "تم تفعيل التكرار", Toast.LENGTH_SHORT).show();
    }

    /**
     * The polling thread ends with the track, so playing it again starts a new one from the top.
     */
    private void restartPolling() {
        if (!soundThread.isAlive()) {
            currentPosition = 0;
            soundThread = new Thread(this);
            soundThread.start();
        }
    }

    /**
     * The duration label is written once, as minutes and seconds without zero padding, so 125000
     * ms shows "2:5 ". The text is handed to the UI thread, since this runs on the polling thread.
     */
    @Override
    public void run() {

        sound_asma_allah.getCurrentPosition();
        soundTotal = sound_asma_allah.getDuration();

        // Minutes come from toMinutes, and seconds are the total seconds minus those minutes in
        // seconds: for 125000 ms that is 2, then 125 - 120 = 5.
        final String duration = String.format("%d:%d ", TimeUnit.MILLISECONDS.toMinutes(soundTotal),
                TimeUnit.MILLISECONDS.toSeconds(soundTotal) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(soundTotal)));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_duration.setText(duration);
            }
        });

        // Setting the max to the duration in ms lets seek bar progress and seekTo use the same
        // unit.
        seek_bar.setMax(soundTotal);

        // The loop polls every 300 ms and ends once the position reaches the total. With looping
        // on, the position resets and may never reach it, so the thread runs until onDestroy
        // interrupts it. Any exception, including that interrupt, ends polling silently.
        while (sound_asma_allah != null && currentPosition < soundTotal) {
            try {

                Thread.sleep(300);
                // Read after the sleep, so an interrupt that arrives during the sleep returns
                // before the player is touched again.
                currentPosition = sound_asma_allah.getCurrentPosition();

            } catch (Exception e) {
                return;
            }

            // Outside the try, so it runs only after a successful read.
            seek_bar.setProgress(currentPosition);
        }
    }

    @Override
    public void OnItemClick(View view, final int position) {


        // position comes from the tapped holder and indexes the list loaded in onCreate.
        ModelAsmaAllah modelAsmaAllah = list_asma_allah.get(position);

        AnimationViews.getInstance(activity).ZoomIn(parent_explained);


        // The name is placed between two fixed characters, with a space on each side.
        tv_name_allah.setText(" \ufd3f " + modelAsmaAllah.getName() + " \ufd3e ");
        tv_explained_name.setText(modelAsmaAllah.getExplained());

        // The flags are set on the list fetched here, and populateRecyclerView then builds a new
        // adapter over it. That is how the tapped row gets its accent color, and the row at index
        // 0 is explicitly unset.
        ArrayList<ModelAsmaAllah> arrayListAsmaAllah = ContentAsmaAllah.getInstance(activity).listAsmaAllah();
        arrayListAsmaAllah.get(0).setClicked(false);
        arrayListAsmaAllah.get(position).setClicked(true);

        populateRecyclerView(arrayListAsmaAllah);
        // Scrolls the list to the tapped row after the new adapter is set, so that row stays in
        // view.
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onDestroy() {
        // Ends the polling, then stops and releases the player so the audio does not outlive the
        // screen.
        soundThread.interrupt();
        sound_asma_allah.stop();
        sound_asma_allah.release();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the system back button; returning true marks the
        // event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
