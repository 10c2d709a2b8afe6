/*
 * Plays one verse recitation from an address passed in the fragment arguments, with play, pause,
 * repeat and a seek bar, inside a bottom sheet held by ActivityListAyaQuran. Each play press
 * releases any earlier player and tracking thread through endPlayback, creates a new MediaPlayer
 * and starts a background thread that sets the seek bar maximum to the duration and polls the
 * position. Play and pause swap colours and enabled states, so only one of the two is enabled at a
 * time. Closing pauses and collapses the sheet; onStop pauses and onDestroy releases.
 */
package com.app.pro.zad.muslim.quran.view;

import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.pro.zad.muslim.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class RunAudioAyaFragment extends Fragment {
    private FragmentActivity activity;
    private View rootView;
    private MediaPlayer soundAyaPlayer;
    /**
     * Background thread running trackProgress for the current player; endPlayback interrupts it
     * when playback is replaced or the fragment is destroyed.
     */
    private Thread soundThread;

    private ImageButton btn_play, btn_pause, btn_repeat;
    private TextView tv_duration_audio;
    private SeekBar seek_bar;

    /**
     * Read from the "const_audio_url" argument; getArguments() is used directly, so the fragment
     * needs arguments holding that key.
     */
    private String URL_SOUND_AUDIO;
    private int soundTotal;
    /**
     * Last polled position in milliseconds; reset to 0 on play so the tracking loop starts over
     * for the new player.
     */
    private int currentPosition = 0;
    private int color_active, color_non_active;
    /**
     * Set only when repeatSound starts a player that was not playing; once true, reaching the end
     * no longer collapses the sheet.
     */
    private boolean isPlayingAudio = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_run_audio_aya, container, false);

        URL_SOUND_AUDIO = getArguments().getString("const_audio_url");

        Toast.makeText(getContext(), URL_SOUND_AUDIO, Toast.LENGTH_SHORT).show();

        activity = getActivity();
        color_active = activity.getResources().getColor(R.color.colorPrimary);
        color_non_active = activity.getResources().getColor(R.color.color_text_100);

        initView();
        // Sets the idle state: play enabled and highlighted, pause disabled and greyed.
        showPlaySoundAya();
        return rootView;
    }

    private void initView() {
        ImageButton btn_close = rootView.findViewById(R.id.btn_close);
        tv_duration_audio = rootView.findViewById(R.id.tv_duration_audio);

        btn_play = rootView.findViewById(R.id.btn_play);
        btn_pause = rootView.findViewById(R.id.btn_pause);
        btn_repeat = rootView.findViewById(R.id.btn_repeat);
        seek_bar = rootView.findViewById(R.id.seek_bar);

        setUpListener();
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseSound();
                // Collapses the sheet through a static reference on
                // ActivityListAyaQuran.PlaceholderQuranAya.
                ActivityListAyaQuran.PlaceholderQuranAya.bottom_sheet_audio.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    private void showPlaySoundAya() {
        currentPosition = 0;
        seek_bar.setProgress(0);

        btn_play.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);
        btn_pause.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);
        btn_repeat.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);

        btn_play.setEnabled(true);
        btn_pause.setEnabled(false);
    }

    private void setUpListener() {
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
                if (fromUser && soundAyaPlayer != null) {
                    // Only user drags seek, once a player exists; progress set by the tracking
                    // loop is ignored here to avoid feedback.
                    soundAyaPlayer.seekTo(progress);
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
        Uri uri = Uri.parse(URL_SOUND_AUDIO);
        // A new player is created on each play press, so playback starts from the beginning rather
        // than resuming. The previous player and its tracking thread end first.
        endPlayback();
        soundAyaPlayer = MediaPlayer.create(activity, uri);
        // create returns null when the address cannot be reached or decoded.
        if (soundAyaPlayer == null) {
            Toast.makeText(activity, "تعذر تشغيل الصوت", Toast.LENGTH_SHORT).show();
            return;
        }
        currentPosition = 0;

        // track playback progress off the UI thread
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                trackProgress();
            }
        };
        soundThread = new Thread(runnable);
        soundThread.start();

        // MediaPlayer.create returns a prepared player, so the tracking thread can read the
        // duration even if it runs before start.
        soundAyaPlayer.start();

        btn_play.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);
        btn_pause.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);
        btn_repeat.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);

        btn_play.setEnabled(false);
        btn_pause.setEnabled(true);

        Toast.makeText(activity, "تشغيل", Toast.LENGTH_SHORT).show();
    }


    /**
     * With no player only the buttons and toast change; a paused player keeps its position, and
     * the tracking thread keeps polling that unchanged position.
     */
    private void pauseSound() {
        if (soundAyaPlayer != null) {
            soundAyaPlayer.pause();
        }

        btn_play.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);
        btn_pause.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);
        btn_repeat.setColorFilter(color_active, PorterDuff.Mode.SRC_IN);

        btn_pause.setEnabled(false);
        btn_play.setEnabled(true);

        Toast.makeText(activity, "إيقاف", Toast.LENGTH_SHORT).show();

    }

    private void repeatSound() {
        // Before any play there is no player yet, so repeat starts the verse first.
        if (soundAyaPlayer == null) {
            playSound();
        }
        if (soundAyaPlayer == null) {
            return;
        }
        // Looping is set before the player may be started below and set again after start.
        soundAyaPlayer.setLooping(true);
        btn_repeat.setColorFilter(color_non_active, PorterDuff.Mode.SRC_IN);

        // Right after playSound the player is already playing, so this branch runs when repeat is
        // pressed on a paused player, which resumes it from its paused position.
        if (!soundAyaPlayer.isPlaying()) {
            isPlayingAudio = true;
            soundAyaPlayer.start();

            soundAyaPlayer.setLooping(true);
        }

        Toast.makeText(activity, "تم تفعيل التكرار", Toast.LENGTH_SHORT).show();
    }


    /**
     * Runs off the UI thread, so the duration label is set on the UI thread. Duration is shown as
     * minutes:seconds, e.g. 75000 ms gives "1:15 "; seconds are not zero-padded, so 61000 ms gives
     * "1:1 ".
     */
    private void trackProgress() {
        soundTotal = soundAyaPlayer.getDuration();
        final String duration = String.format("%d:%d ",
                TimeUnit.MILLISECONDS.toMinutes(soundTotal),
                TimeUnit.MILLISECONDS.toSeconds(soundTotal) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(soundTotal))
        );
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_duration_audio.setText(duration);
            }
        });

        // Maximum and progress are both in milliseconds, so a user drag hands seekTo a position in
        // the same unit.
        seek_bar.setMax(soundTotal);

        // Polls every 300 ms until the position reaches the duration; an interruption (a new play
        // or onDestroy) or a player error ends tracking.
        while (soundAyaPlayer != null && currentPosition < soundTotal) {
            try {
                Thread.sleep(300);
                currentPosition = soundAyaPlayer.getCurrentPosition();
            } catch (Exception e) {
                return;
            }
            // Progress set here reaches onProgressChanged with fromUser false, so it never
            // triggers a seek.
            seek_bar.setProgress(currentPosition);
        }

        // Runs after the loop ends at the duration. For example, with a 75000 ms verse the last
        // poll returns 75000, progress equals the maximum, and the sheet collapses unless repeat
        // has set isPlayingAudio.
        Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seek_bar.getProgress() == soundTotal && !isPlayingAudio) {
                    ActivityListAyaQuran.PlaceholderQuranAya.bottom_sheet_audio.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses only a player that is playing, so a stop with no playback leaves the buttons and
        // toasts untouched.
        if (soundAyaPlayer != null && soundAyaPlayer.isPlaying()) {
            pauseSound();
        }
    }

    /**
     * Ends the tracking thread and releases the player with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        endPlayback();
    }

    /**
     * Interrupts the tracking thread and releases the player, if there are any.
     */
    private void endPlayback() {
        if (soundThread != null) {
            // The interrupt breaks Thread.sleep in trackProgress, whose catch returns and ends
            // that thread.
            soundThread.interrupt();
        }
        if (soundAyaPlayer != null) {
            soundAyaPlayer.release();
        }
    }

}
