package utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zipoapps.permissions.MultiplePermissionsRequester;

/**
 * Holds the main screen's notification-permission requester and answers whether notifications
 * may be shown.
 */
public class PermissionChecker {
    public MultiplePermissionsRequester requester;

    /**
     * Notifications need POST_NOTIFICATIONS from Android 13 (API 33); below it they are allowed.
     */
    public static boolean hasNotificationPermission(Context context) {
        // Short-circuits below API 33, so checkSelfPermission is only asked where
        // POST_NOTIFICATIONS exists.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }
}
