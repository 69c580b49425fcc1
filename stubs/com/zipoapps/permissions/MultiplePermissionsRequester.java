// Stand-in for the runtime-permission helper library: asks Android for the permissions for real.
package com.zipoapps.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiplePermissionsRequester {

    // Live requesters, so that an activity's permission result reaches the one that asked.
    private static final List<WeakReference<MultiplePermissionsRequester>> REQUESTERS = new ArrayList<>();
    private static int nextCode = 0x5100;

    private final AppCompatActivity activity;
    private final String[] permissions;
    private final int requestCode;

    public Runnable onGranted;
    public Runnable onDenied;
    public Runnable onPermanentlyDenied;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        this.activity = activity;
        // Empty entries mean "nothing to ask".
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (!permission.isEmpty()) {
                asked.add(permission);
            }
        }
        this.permissions = asked.toArray(new String[0]);
        synchronized (REQUESTERS) {
            // Request codes stay within the 16 bits a FragmentActivity accepts.
            requestCode = nextCode++ & 0xffff;
            REQUESTERS.add(new WeakReference<>(this));
        }
    }

    /** Runs onGranted when everything is granted already, else asks the user. */
    public void request() {
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(activity, permission)) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        run(onGranted);
    }

    /** Hands an activity's permission result to the requester(s) of that activity that asked with this code. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        List<MultiplePermissionsRequester> targets = new ArrayList<>();
        synchronized (REQUESTERS) {
            for (Iterator<WeakReference<MultiplePermissionsRequester>> it = REQUESTERS.iterator(); it.hasNext(); ) {
                MultiplePermissionsRequester requester = it.next().get();
                if (requester == null) {
                    it.remove();
                } else if (requester.activity == activity && requester.requestCode == requestCode) {
                    targets.add(requester);
                }
            }
        }
        for (MultiplePermissionsRequester requester : targets) {
            requester.onResult(permissions, grantResults);
        }
    }

    private void onResult(String[] permissions, int[] grantResults) {
        boolean allGranted = grantResults.length > 0;
        boolean permanentlyDenied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // No rationale to show after a denial means "don't ask again" was chosen.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    permanentlyDenied = true;
                }
            }
        }
        if (allGranted) {
            run(onGranted);
        } else if (permanentlyDenied) {
            run(onPermanentlyDenied);
        } else {
            run(onDenied);
        }
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
