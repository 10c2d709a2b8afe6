package com.app.pro.zad.muslim.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Streams the track ActivityAudioQuran asks for. Commands arrive as broadcasts with the int extra
 * "playerfunction" (1 start "trackURL", 2 resume, 3 pause, 4 stop, 5 change to a new "trackURL"),
 * and every change of state is answered with the string extra "PlayerCurrentStatus".
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public static final String TAG = "MediaPlayerService";

    /**
     * Same action as ActivityAudioQuran's, which uses it both for commands and for the status it
     * listens to. The service's own status broadcasts carry no "playerfunction" and are ignored.
     */
    private static final String ACTION_STRING_SERVICE = "com.app.pro.zad.muslim";

    private MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until release. Calling start() before preparation is an illegal
     * state, so resume checks this flag.
     */
    private boolean isPrepared;

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(ACTION_STRING_SERVICE);
        // From Android 14 a receiver of app broadcasts needs this flag, which exists from Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiverFromActivity, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiverFromActivity, filter);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate; a receiver left registered would outlive the
        // service.
        unregisterReceiver(receiverFromActivity);
        releaseMediaPlayer();
        super.onDestroy();
    }

    private BroadcastReceiver receiverFromActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default of 0, as in the service's own status broadcasts, matches no case.
            switch (intent.getIntExtra("playerfunction", 0)) {
                case 1:
                    // Start is ignored while a track is loaded; 5 replaces it.
                    if (mediaPlayer == null) {
                        startMediaPlayer(intent.getStringExtra("trackURL"));
                    }
                    break;
                case 2:
                    // A resume during buffering does nothing and sends no status.
                    if (mediaPlayer != null && isPrepared && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        sendPlayerStatus("Playing");
                    }
                    break;
                case 3:
                    // isPlaying is false while preparing, so a pause during buffering is ignored
                    // and playback still starts in onPrepared.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        sendPlayerStatus("Paused");
                    }
                    break;
                case 4:
                    // "Stopped" is sent only if a player existed.
                    if (mediaPlayer != null) {
                        releaseMediaPlayer();
                        sendPlayerStatus("Stopped");
                    }
                    break;
                case 5:
                    // The old player, even one still preparing, is freed before a new one is
                    // created.
                    releaseMediaPlayer();
                    startMediaPlayer(intent.getStringExtra("trackURL"));
                    break;
            }
        }
    };

    private void startMediaPlayer(String url) {
        // With no URL, no player is created, no status is sent and mediaPlayer stays null.
        if (TextUtils.isEmpty(url)) return;
        mediaPlayer = new MediaPlayer();
        // The listeners are attached before preparing, so onPrepared and onError cannot be missed.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(url);
            // Streams are prepared in the background; playback starts in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "setDataSource: " + url, e);
            // This sets mediaPlayer back to null, so a later start (1) is accepted again.
            releaseMediaPlayer();
            sendPlayerStatus("Error");
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Reset even when no player existed, so the flag never outlives its player.
        isPrepared = false;
    }

    private void sendPlayerStatus(String status) {
        Intent i = new Intent();
        i.setAction(ACTION_STRING_SERVICE);
        i.putExtra("PlayerCurrentStatus", status);
        sendBroadcast(i);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        mp.start();
        sendPlayerStatus("Playing");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is kept, so resume (2) plays the track again from the start, while start (1)
        // is still ignored.
        sendPlayerStatus("Completed");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: " + what + " " + extra);
        // Releasing sets mediaPlayer to null, so start (1) works again.
        releaseMediaPlayer();
        sendPlayerStatus("Error");
        // Returning true marks the error as handled, so onCompletion is not called afterwards.
        return true;
    }
}
