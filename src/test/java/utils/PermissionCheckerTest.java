/*
 * Checks that hasNotificationPermission needs a POST_NOTIFICATIONS grant only from API 33 up.
 * Under the test's default SDK, with no grant, the result is false. With SDK_INT forced to 32 it
 * is true, and after a grant it is true as well.
 */
package utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    @Test
    public void notificationsNeedThePermissionFromApi33Only() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(PermissionChecker.hasNotificationPermission(app));

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed by reflection and restored in finally, so a failed assertion cannot
        // leave later tests running at level 32.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            assertTrue(PermissionChecker.hasNotificationPermission(app));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // Back at the real SDK level, granting the permission is what makes the check pass.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertTrue(PermissionChecker.hasNotificationPermission(app));
    }
}
