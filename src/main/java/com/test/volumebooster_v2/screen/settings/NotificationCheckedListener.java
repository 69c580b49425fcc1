/*
 * Handles toggles of the widget-notification switch in settings. It saves the choice under
 * "display notification" in AppPrefs, then enables or disables notifications through the fragment.
 * On API 33 and later, turning the switch on without notification permission unchecks it again and
 * asks MainActivity's permission requester to prompt.
 */
package com.test.volumebooster_v2.screen.settings;

import android.os.Build;
import android.widget.CompoundButton;

import com.test.volumebooster_v2.screen.main.MainActivity;

import utils.AppPrefs;
import utils.PermissionChecker;

public final class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentSettings fragment;
    public NotificationCheckedListener(FragmentSettings fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchCheck, boolean isChecked) {
        // The raw isChecked is written first, even when the switch is reverted below; the revert's
        // own callback then overwrites it with false.
        AppPrefs.prefs.edit().putBoolean("display notification", isChecked).apply();

        // Notification permission is a runtime grant only from TIRAMISU (API 33); on earlier
        // versions the choice is applied directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.hasNotificationPermission(fragment.getContext())) {
                fragment.setNotificationEnabled(isChecked);
            } else {
                if (isChecked) {
                    // setChecked(false) re-enters this listener with isChecked false, which stores
                    // false and disables notifications before this call continues.
                    fragment.mSwitchWidgetNotification.setChecked(false);
                }
                // Disabled whichever way the switch moved, since without the permission
                // notifications stay off.
                fragment.setNotificationEnabled(false);
                // Without the permission, let the host activity ask for it
                if (isChecked && fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.requireActivity()).permissionHolder.requester.request();
                }
            }
        } else {
            fragment.setNotificationEnabled(isChecked);
        }
    }
}
