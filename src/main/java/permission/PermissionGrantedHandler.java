/*
 * Stores the "display notification" switch as on, then posts the control notification through
 * ServiceAppControl.updateService, which also creates its channel on Android 8 and later.
 */
package permission;

import android.content.Context;

import com.test.volumebooster_v2.service.controlApp.ServiceAppControl;

import utils.AppPrefs;

/**
 * The notification permission was granted: turn the control notification on.
 */
public final class PermissionGrantedHandler implements Runnable {

    public final Context context;

    public PermissionGrantedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppPrefs.prefs.edit().putBoolean("display notification", true).apply();
        ServiceAppControl.updateService(context, true);
    }
}
