package permission;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * The notification permission was refused for good, so Android asks no more: the notification
 * stays off and the app's notification settings open, where the user can still allow it.
 */
public final class PermissionPermanentlyDeniedHandler implements Runnable {

    public final Context context;

    public PermissionPermanentlyDeniedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The denied handling runs first, so the switch and notification are off even if opening
        // the settings page fails.
        new PermissionDeniedHandler(context).run();
        // Only asked on Android 13 and later, where this settings page exists.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK is needed because the context may not be an activity.
        context.startActivity(intent);
    }
}
