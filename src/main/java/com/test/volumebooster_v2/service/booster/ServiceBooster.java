package com.test.volumebooster_v2.service.booster;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.test.volumebooster_v2.VolumeBoosterAppication;
import com.umac.volumebooster.R;

/**
 * The running boost: a foreground service that keeps a loudness effect on the output mix
 * (session 0) in VolumeBoosterAppication.audioEffect while it runs.
 */
public class ServiceBooster extends Service {

    private static final String CHANNEL_ID = "volume booster";
    private static final int NOTIFICATION_ID = 1;

    /** Gain at 100% intensity: 2000 mB (+20 dB). */
    private static final int MAX_GAIN_MB = 2000;

    /** Set while the service runs; the booster page reads it as "a boost is on". */
    public static ServiceBooster instance;

    /** Boost strength in percent (0-100); the slider starts at 80. */
    public float intensity = 80;

    /** Every start (re)starts the boost: the booster page stops it by calling onDestroy() itself. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set before anything else, so the booster page sees a boost as on from the first start
        // onward.
        instance = this;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26). Earlier versions ignore the
        // builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.booster_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.booster_notification_text))
                .setOngoing(true)
                .build());
        // A restart replaces the effect. The old enhancer is released first, so only one holds
        // session 0.
        if (VolumeBoosterAppication.audioEffect != null) {
            VolumeBoosterAppication.audioEffect.release();
        }
        VolumeBoosterAppication.audioEffect = new LoudnessEnhancer(0);
        // The stored strength goes onto the new effect before it is enabled, so it never runs at
        // its default gain.
        setIntensity(intensity);
        VolumeBoosterAppication.audioEffect.setEnabled(true);
        // After the system kills the service it is not restarted, so the boost stays off until
        // something starts it again.
        return START_NOT_STICKY;
    }

    /** Sets the strength and the effect's gain: linear, 0% = 0 mB up to 100% = MAX_GAIN_MB. */
    public void setIntensity(float percent) {
        intensity = percent;
        if (VolumeBoosterAppication.audioEffect != null) {
            // The cast truncates. At the default 80%, 80 * 2000 / 100 = 1600 mB (+16 dB). At
            // 33.3%, the gain is 666 mB.
            VolumeBoosterAppication.audioEffect.setTargetGain((int) (percent * MAX_GAIN_MB / 100));
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first, so the booster page reads the boost as off while the effect is being
        // released.
        instance = null;
        // The booster page releases the effect itself; a stop from elsewhere releases it here.
        if (VolumeBoosterAppication.audioEffect != null) {
            VolumeBoosterAppication.audioEffect.release();
            VolumeBoosterAppication.audioEffect = null;
        }
        // Ends the started service too when the booster page calls this itself.
        stopSelf();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
