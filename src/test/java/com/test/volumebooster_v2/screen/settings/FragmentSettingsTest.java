/*
 * Checks the settings page on top of the main screen. Each row opens its target: a mail link, the
 * privacy and terms links, a pinned shortcut, the about dialog. The notification switch stores its
 * choice and shows or removes the control notification, whose actions open the main screen with
 * each mode; paid users lose the remove-ads row and see the VIP support label; and on API 33 and
 * up the switch needs the notification permission. The SDK level and the purchase flag are static
 * state, so both are reset after each test.
 */
package com.test.volumebooster_v2.screen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.test.volumebooster_v2.screen.about.AboutDialog;
import com.test.volumebooster_v2.screen.main.MainActivity;
import com.test.volumebooster_v2.service.controlApp.ServiceAppControl;
import com.umac.volumebooster.R;
import com.zipoapps.premiumhelper.PremiumHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import base.HostActivity;
import config.Configuration;
import profile.VolumeMode;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class FragmentSettingsTest {
    /**
     * Set by start and used by tap and controlNotification, so each test calls start first.
     */
    private MainActivity activity;
    private FragmentSettings fragment;

    /** Opens the main screen with its own settings page on top. */
    private void start(boolean notificationPermission) {
        // Granting before the activity is built means the permission check already passes when the
        // switch flips.
        if (notificationPermission) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        AppPrefs.prefs.edit().putBoolean("check agree policy", true).apply();
        // Built after the policy flag is stored, so the main screen stays instead of opening the
        // consent screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = new FragmentSettings();
        // commitNow adds the page synchronously, so its views exist when this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the queue of started activities so that tap sees only what a row started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the main screen itself started
        }
    }

    /**
     * Taps a view by id, runs the posted work, then returns the activity the tap started, or null
     * if none.
     */
    private Intent tap(int id) {
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Notification controlNotification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks the notification up by the control service's id; null means it is not showing.
        return shadowOf(manager).getNotification(ServiceAppControl.NOTIFICATION_ID);
    }

    @After
    public void restore() {
        // SDK_INT is set back to 35, the level the other tests run at, and the purchase flag on
        // the shared singleton is cleared, so neither leaks into the next test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        PremiumHelper.getInstance().preferences.setHasActivePurchase(false);
    }

    @Test
    public void eachRowReachesItsEnd() {
        start(true);
        assertEquals("mailto:support@example.com", tap(R.id.layout_setting_customer_support).getDataString());
        Configuration configuration = PremiumHelper.getInstance().configuration;
        // The privacy and terms rows open the links from the shared configuration, so the test
        // reads the same keys instead of fixed links.
        assertEquals(configuration.get(Configuration.PRIVACY_URL), tap(R.id.layout_setting_privacy).getDataString());
        assertEquals(configuration.get(Configuration.TERMS_URL), tap(R.id.layout_setting_terms).getDataString());
        tap(R.id.layout_setting_shortcut);
        // The shortcut row goes through the pin request, which the platform records as one pinned
        // shortcut.
        assertEquals(1, activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
        tap(R.id.layout_setting_about);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AboutDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The switch stores its choice and shows the notification, whose actions open each mode.
        fragment.mSwitchWidgetNotification.setChecked(false);
        // Switching off first makes the next switch-on a real change, since setChecked only
        // notifies on a change; with it off no notification shows.
        assertNull(controlNotification());
        fragment.mSwitchWidgetNotification.setChecked(true);
        assertTrue(AppPrefs.prefs.getBoolean("display notification", false));
        Notification.Action[] actions = controlNotification().actions;
        // One action per mode, in declaration order, each wrapping an intent for the main screen.
        assertEquals(VolumeMode.values().length, actions.length);
        for (int i = 0; i < actions.length; i++) {
            // Robolectric keeps the intent inside each PendingIntent, so the extra is read without
            // firing it.
            Intent open = shadowOf(actions[i].actionIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            // The mode is carried under the same extra key that the main screen test sends as if
            // from the notification.
            assertEquals(VolumeMode.values()[i], open.getSerializableExtra("start from service control"));
        }
        fragment.mSwitchWidgetNotification.setChecked(false);
        assertFalse(AppPrefs.prefs.getBoolean("display notification", true));
        assertNull(controlNotification());
    }

    @Test
    public void paidUserSeesNoRemoveAdsRowAndTheVipSupportLabel() {
        // The purchase flag is set before start, so the page is built with it already on.
        PremiumHelper.getInstance().preferences.setHasActivePurchase(true);
        start(true);
        assertEquals(View.GONE, fragment.mRemoveAds.getVisibility());
        assertEquals(activity.getString(R.string.ph_vip_customer_support),
                ((TextView) fragment.mCustomerSupport.findViewById(R.id.tv_mode_name)).getText().toString());
    }

    @Test
    public void withoutPermissionOnApi33TheSwitchTurnsBackOffAndAsks() {
        start(false);
        // Without the grant on API 33 and up the switch does not stay on, stores false, shows
        // nothing and asks for POST_NOTIFICATIONS instead.
        fragment.mSwitchWidgetNotification.setChecked(true);
        assertFalse(fragment.mSwitchWidgetNotification.isChecked());
        assertFalse(AppPrefs.prefs.getBoolean("display notification", true));
        assertNull(controlNotification());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);

        // On a screen other than the main one, the switch turns back off as well.
        HostActivity other = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentSettings hosted = new FragmentSettings();
        other.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hosted).commitNow();
        hosted.mSwitchWidgetNotification.setChecked(true);
        assertFalse(hosted.mSwitchWidgetNotification.isChecked());
    }

    @Test
    public void belowApi33TheSwitchNeedsNoPermission() {
        start(false);
        // The last request before the flip is kept so assertSame can show the switch asked for
        // nothing new.
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        // SDK_INT is lowered to 32 only around setChecked, when the permission check runs, and
        // raised again before the asserts.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        fragment.mSwitchWidgetNotification.setChecked(true);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertTrue(fragment.mSwitchWidgetNotification.isChecked());
        // The notification shows although POST_NOTIFICATIONS was never granted, because below API
        // 33 the permission is not required.
        assertTrue(controlNotification() != null);
        assertSame(before, shadowOf(activity).getLastRequestedPermission());
    }
}
