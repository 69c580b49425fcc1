/*
 * Follows a first start from the launcher. The launcher opens the main screen, which finishes at
 * once and opens the consent screen while the policy is not accepted; Continue stores the
 * acceptance and opens the main screen again, which now stays on the booster page. A second test
 * shows that with the flag already stored the main screen starts nothing else.
 */
package com.test.volumebooster_v2.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.test.volumebooster_v2.screen.splash.SplashActivity;
import com.umac.volumebooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartGoesThroughConsentToTheBoosterPage() {
        // This is the launcher splash in the screen package, not the consent splash imported from
        // the splash package.
        com.test.volumebooster_v2.screen.SplashActivity launcher =
                Robolectric.buildActivity(com.test.volumebooster_v2.screen.SplashActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity first = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // With no stored acceptance the main screen finishes during setup rather than showing a
        // page.
        assertTrue(first.isFinishing());
        next = shadowOf(first).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        SplashActivity consent = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        consent.findViewById(R.id.btn_continue).performClick();
        // The flag is read straight from the shared preferences under the same key the skip test
        // stores.
        assertTrue(AppPrefs.prefs.getBoolean("check agree policy", false));
        next = shadowOf(consent).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        // Page 2 is the booster page, where a start with no result-screen extra lands.
        assertEquals(2, main.mNonSwipeViewPager.getCurrentItem());
        assertTrue(main.mTabsNavigation.getChildAt(2).isSelected());
    }

    @Test
    public void acceptedPolicySkipsTheConsentScreen() {
        AppPrefs.prefs.edit().putBoolean("check agree policy", true).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        // null means the main screen started no other activity, the consent screen included.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
