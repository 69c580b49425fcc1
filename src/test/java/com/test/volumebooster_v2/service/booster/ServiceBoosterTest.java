/*
 * Checks ServiceBooster's lifecycle. Starting it publishes the service as the static instance and
 * enables the app-wide audio effect with a positive target gain. setIntensity(40) brings that gain
 * to half its starting value, within a tolerance of 1. Destroying the controller clears both
 * statics.
 */
package com.test.volumebooster_v2.service.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.test.volumebooster_v2.VolumeBoosterAppication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServiceBoosterTest {

    @Test
    public void boostStrengthReachesTheEffectGainAndFollowsIntensity() {
        ServiceController<ServiceBooster> controller = Robolectric.buildService(ServiceBooster.class).create().startCommand(0, 1);
        ServiceBooster service = controller.get();
        assertSame(service, ServiceBooster.instance);
        assertTrue(VolumeBoosterAppication.audioEffect.getEnabled());
        float at80 = VolumeBoosterAppication.audioEffect.getTargetGain();
        assertTrue(at80 > 0);

        service.setIntensity(40);
        // The tolerance of 1 allows for rounding. For example, a starting gain of 600 must land
        // between 299 and 301.
        assertEquals(at80 / 2, VolumeBoosterAppication.audioEffect.getTargetGain(), 1f);

        controller.destroy();
        assertNull(ServiceBooster.instance);
        assertNull(VolumeBoosterAppication.audioEffect);
    }
}
