package com.test.volumebooster_v2.service.controlApp;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.test.volumebooster_v2.screen.main.MainActivity;
import com.umac.volumebooster.R;

import profile.VolumeMode;

/**
 * The control notification: one action per VolumeMode, each opening MainActivity with
 * "start from service control" set to that mode. It is posted and removed directly, so a volume
 * change while the app is in the background can refresh it without starting a service.
 */
public class ServiceAppControl extends Service {
    public static final String CHANNEL_ID = "app control";
    public static final int NOTIFICATION_ID = 1201;

    /** Shows (or refreshes) the control notification, or removes it. */
    public static void updateService(Context context, boolean show) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Hiding only cancels the notification. The channel stays.
        if (!show) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // The channel exists only from Android 8.0. Creating it again with the same id keeps the
        // channel and can only update its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.control_channel), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                // The mode the device is in now (kept by MainActivity.refreshState), else a hint.
                .setContentText(context.getString(
                        VolumeMode.current != null ? VolumeMode.current.title : R.string.control_text))
                .setContentIntent(openMain(context, null, 0))
                .setOngoing(true);
        for (VolumeMode mode : VolumeMode.values()) {
            // Request codes are the ordinal plus one (NORMAL 1 ... SLEEP 4), so no action shares
            // code 0 with the body. Intents that differ only in extras count as the same, and
            // FLAG_UPDATE_CURRENT would then overwrite one mode's extra with another's.
            builder.addAction(0, context.getString(mode.title), openMain(context, mode, mode.ordinal() + 1));
        }
        // The same id each time, so a refresh replaces the shown notification instead of adding
        // one.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /** The settings switch's entry: the same notification, from the activity that shows the switch. */
    public static void updateNotification(Activity activity, boolean show) {
        updateService(activity, show);
    }

    private static PendingIntent openMain(Context context, VolumeMode mode, int requestCode) {
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (mode != null) {
            intent.putExtra("start from service control", mode);
        }
        // MainActivity reads the extra in onCreate, so each mode needs its own PendingIntent.
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
