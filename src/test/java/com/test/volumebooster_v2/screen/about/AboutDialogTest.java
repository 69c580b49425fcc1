/*
 * Checks that the about dialog opens over a plain AppCompat activity and shows the app name with
 * its version.
 */
package com.test.volumebooster_v2.screen.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {

    @Test
    public void showsTheAppNameAndVersion() {
        // A bare AppCompatActivity is enough as the host, so no app screen is started.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AboutDialog dialog = new AboutDialog(activity);
        dialog.show();

        assertTrue(dialog.isShowing());
        // The exact text must change whenever the app name or version changes.
        assertEquals("Volume Booster v1.0", dialog.tvAppInfo.getText().toString());
    }
}
