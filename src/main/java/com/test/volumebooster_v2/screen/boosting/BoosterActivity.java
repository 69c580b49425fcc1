package com.test.volumebooster_v2.screen.boosting;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.test.volumebooster_v2.model.CheckBooster;
import com.test.volumebooster_v2.screen.resultBooster.ResultBoosterActivity;
import com.test.volumebooster_v2.service.booster.ServiceBooster;
import com.umac.volumebooster.R;

/**
 * The boosting screen: raises the chosen channels' streams to their maximum, starts the booster
 * service, then shows the result screen with the same choice and closes.
 */
public class BoosterActivity extends AppCompatActivity {

    /** How long the boosting screen stays before the result shows. */
    static final long SHOW_MS = 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster);
        // The key must match the sender's extra. A missing extra gives null, and the next lines
        // throw.
        final CheckBooster checkBooster = (CheckBooster) getIntent().getSerializableExtra("data booster");

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Each ticked channel's stream goes to its own maximum. Flags 0 shows no volume panel.
        if (checkBooster.isCheckPhone()) raise(audioManager, AudioManager.STREAM_RING);
        if (checkBooster.isCheckMedia()) raise(audioManager, AudioManager.STREAM_MUSIC);
        if (checkBooster.isCheckNotify()) raise(audioManager, AudioManager.STREAM_NOTIFICATION);
        if (checkBooster.isCheckSystem()) raise(audioManager, AudioManager.STREAM_SYSTEM);
        if (checkBooster.isCheckAlarm()) raise(audioManager, AudioManager.STREAM_ALARM);
        // From Android 8 the started service has to call startForeground soon, or the system stops
        // the app.
        ContextCompat.startForegroundService(this, new Intent(this, ServiceBooster.class));

        // Runs on the main thread after SHOW_MS (1 s). The result screen gets the same
        // CheckBooster under "data result".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intent intent = new Intent(this, ResultBoosterActivity.class);
            intent.putExtra("data result", checkBooster);
            startActivity(intent);
            finish();
        }, SHOW_MS);
    }

    private static void raise(AudioManager audioManager, int stream) {
        // A refused stream is skipped; the other channels still rise.
        try {
            audioManager.setStreamVolume(stream, audioManager.getStreamMaxVolume(stream), 0);
        } catch (SecurityException e) {
            // Raising the ringer in Do Not Disturb needs the user's notification-policy access.
        }
    }
}
