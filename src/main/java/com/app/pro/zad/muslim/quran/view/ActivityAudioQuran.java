package com.app.pro.zad.muslim.quran.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.CheckLocalRtl;
import com.app.pro.zad.muslim.utils.MediaPlayerService;

import java.util.Locale;
import java.util.Objects;

/**
 * This screen controls MediaPlayerService only through broadcasts sent with action
 * ACTION_STRING_ACTIVITY. The int extra "playerfunction" picks the command: 1 starts a URL, 2 and
 * 3 come from the pause toggle, 4 is sent by the stop button, and 5 changes the track.
 */
public class ActivityAudioQuran extends AppCompatActivity {

    /**
     * The same action string is used both for commands sent to the service and for the status
     * messages received from it. The receiver therefore filters on this one action.
     */
    private static final String ACTION_STRING_ACTIVITY = "com.app.pro.zad.muslim";

    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_quran);
        setToolbar();

        //Start MediaPlayer Service for streaming playback.
        Intent i = new Intent(ActivityAudioQuran.this, MediaPlayerService.class);
        // The service is started before any command is broadcast, because a command has no effect
        // unless something is listening for it.
        startService(i);

        //Register OnClick Listener for all the Buttons.
        findViewById(R.id.btnChangeTrack).setOnClickListener(clickListener);
        findViewById(R.id.btnStartMediaPlayer).setOnClickListener(clickListener);
        findViewById(R.id.btnStopMediaPlayer).setOnClickListener(clickListener);
        //Register CheckedChangeListener for ToggleButton.
        ((ToggleButton) findViewById(R.id.togglePauseResume)).setOnCheckedChangeListener(checkedChangeListener);

        //Set your streaming URL. Here I have set a sample music file url. If user tap start playback button, application will start playback by using this streaming URL.
        url = "https://cdn.islamic.network/quran/audio/128/ar.alafasy/4.mp3";

        //Start playback as user opens this Activity.
        if (!TextUtils.isEmpty(url)) startMediaPlayer(url);
    }

    private void setToolbar() {
        //Tool Bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Nav Back
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        if (CheckLocalRtl.isRTL(Locale.getDefault())) {
            toolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);
        } else {
            toolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_ltr);
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // When the toggle is unchecked, code 2 is sent; when it is checked, code 3 is sent.
            // The values must match how the service reads "playerfunction".
            if (!isChecked) {

                Intent i = new Intent();
                i.setAction(ACTION_STRING_ACTIVITY);
                i.putExtra("playerfunction", 2);
                sendBroadcast(i);
            } else {

                Intent i = new Intent();
                i.setAction(ACTION_STRING_ACTIVITY);
                i.putExtra("playerfunction", 3);
                sendBroadcast(i);
            }
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                // Start reuses the URL stored in onCreate.
                case R.id.btnStartMediaPlayer:
                    startMediaPlayer(url);
                    break;
                // Changing track sends code 5 together with a new "trackURL". The start path sends
                // code 1 with the same extra.
                case R.id.btnChangeTrack:

                    Intent i = new Intent();
                    i.setAction(ACTION_STRING_ACTIVITY);
                    i.putExtra("playerfunction", 5);
                    i.putExtra("trackURL", "https://cdn.islamic.network/quran/audio/128/ar.alafasy/4.mp3");
                    sendBroadcast(i);
                    break;
                case R.id.btnStopMediaPlayer:

                    Intent j = new Intent();
                    j.setAction(ACTION_STRING_ACTIVITY);
                    j.putExtra("playerfunction", 4);
                    sendBroadcast(j);
                    break;
            }
        }
    };

    //Broadcast Receiver to receive any type of messages like error and execution states from MediaPlayerService.
    private String currentPlayerStatus = "N/A";
    private BroadcastReceiver receiverFromservice = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only status messages are handled: the screen's own commands share this action but
            // carry no "PlayerCurrentStatus" extra, so they leave the status as it was.
            if (ACTION_STRING_ACTIVITY.equalsIgnoreCase(intent.getAction())
                    && intent.hasExtra("PlayerCurrentStatus")) {

                currentPlayerStatus = intent.getStringExtra("PlayerCurrentStatus");

                Log.e("Player Mode", "" + currentPlayerStatus);
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // This registration is paired with the unregister in onPause, so status messages are
        // received only while the screen is in the foreground. Registering in one place without
        // the other would leak the receiver or throw on unregister.
        // From Android 14 a receiver of app broadcasts needs this flag, which exists from Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiverFromservice, new IntentFilter(ACTION_STRING_ACTIVITY), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiverFromservice, new IntentFilter(ACTION_STRING_ACTIVITY));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiverFromservice);
    }

    /**
     * Sends code 1 with the given URL to the service. The receiver for status replies is not
     * touched here.
     */
    public void startMediaPlayer(String url) {
        Intent i = new Intent();
        i.setAction(ACTION_STRING_ACTIVITY);
        i.putExtra("playerfunction", 1);
        i.putExtra("trackURL", url);
        sendBroadcast(i);
    }


    @Override
    public boolean onSupportNavigateUp() {
        //Attention ArrowBack in Toolbar.
        onBackPressed();
        return true;
    }

    //استخدام زر الرجوع هواتف الجهاز
    @Override
    public void onBackPressed() {
        // This only delegates, so the default back behaviour, which finishes the activity, is
        // unchanged.
        super.onBackPressed();
    }
}
