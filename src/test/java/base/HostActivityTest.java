/*
 * Checks under Robolectric that the host screen's permission requester runs the actions queued in
 * permissionActions only when the answer is a grant, not after a denial.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    @Test
    public void audioPermissionRequestRunsPendingActionsOnlyWhenGranted() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AtomicInteger runs = new AtomicInteger();
        // The queued action only counts its runs, so the counter shows exactly when the queue was
        // run.
        activity.permissionActions.add(runs::incrementAndGet);

        activity.permissionRequester.request();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Robolectric only records the request, so the test answers it by hand with the recorded
        // request code and permissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, runs.get());

        // A second request is needed because the denied answer left the action unrun; a count of 1
        // after the grant means it ran once in all.
        activity.permissionRequester.request();
        asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, runs.get());
    }
}
