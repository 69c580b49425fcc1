/*
 * Stores the "display notification" switch as off, then cancels the control notification so the
 * setting and the display agree. PermissionPermanentlyDeniedHandler runs this first, before it
 * opens the settings page.
 */
package permission;

import android.content.Context;

import com.test.volumebooster_v2.service.controlApp.ServiceAppControl;

import utils.AppPrefs;

/**
 * The notification permission was refused: the control notification stays off.
 */
public final class PermissionDeniedHandler implements Runnable {

    public final Context context;

    public PermissionDeniedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppPrefs.prefs.edit().putBoolean("display notification", false).apply();
        ServiceAppControl.updateService(context, false);
    }
}
