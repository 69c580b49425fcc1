/*
 * Checks that a tap on either the guide's background container or its OK button finishes the
 * permission guide screen.
 */
package com.test.volumebooster_v2.screen.askpermission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umac.volumebooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void aTapOnTheContainerOrOnOkClosesTheGuide() {
        for (int id : new int[] {R.id.ll_container, R.id.na_guide_ok}) {
            // A fresh activity is built for each view, since the first tap already finishes the
            // screen.
            PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
            activity.findViewById(id).performClick();
            assertTrue(activity.isFinishing());
            // Lets the debouncing listener take the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
