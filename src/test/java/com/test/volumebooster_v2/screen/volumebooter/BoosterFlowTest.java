/*
 * Robolectric tests walk the boost flow. The booster page turns channels on or off and opens
 * BoosterActivity for a result, passing a CheckBooster extra. That activity starts ServiceBooster
 * and raises the music volume, and after a second it opens ResultBoosterActivity and finishes.
 * Other tests cover stopping a running boost from the page, an empty channel choice, the intensity
 * slider and a mode result. ServiceBooster.instance is process-wide, so stopBoost ends any boost
 * still running after each test.
 */
package com.test.volumebooster_v2.screen.volumebooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.TextView;

import com.test.volumebooster_v2.VolumeBoosterAppication;
import com.test.volumebooster_v2.model.CheckBooster;
import com.test.volumebooster_v2.screen.boosting.BoosterActivity;
import com.test.volumebooster_v2.screen.main.MainActivity;
import com.test.volumebooster_v2.screen.resultBooster.ResultBoosterActivity;
import com.test.volumebooster_v2.service.booster.ServiceBooster;
import com.umac.volumebooster.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import base.HostActivity;
import profile.VolumeMode;

/** The booster page, the boosting screen and the result screen (needs the screens' join). */
@RunWith(RobolectricTestRunner.class)
public class BoosterFlowTest {

    /**
     * Under Robolectric the AudioManager keeps stream volumes in memory, so values set in a test
     * are read back exactly.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
    /**
     * Set by showPage. Tests read the activities it started from this field.
     */
    private HostActivity host;

    @After
    public void stopBoost() {
        // startBoost never destroys its controller, so onDestroy is called directly to end any
        // boost a test left running.
        if (ServiceBooster.instance != null) {
            ServiceBooster.instance.onDestroy();
        }
    }

    private FragmentVolumeBooster showPage() {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentVolumeBooster page = new FragmentVolumeBooster();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** A tap through the debouncing click listener, which takes the next tap once the looper runs. */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ServiceBooster startBoost() {
        // Creates and starts the service with flags 0 and start id 1, then returns the live
        // service object.
        return Robolectric.buildService(ServiceBooster.class).create().startCommand(0, 1).get();
    }

    @Test
    public void pickingChannelsAndBoostingOpensBoostingScreenWhichStartsServiceAndShowsResult() {
        FragmentVolumeBooster page = showPage();
        tap(page.ivBoostNormalOutside);
        // All five start on: leave alarm (0) and media (1) on.
        tap(page.lstChanelView.get(2));
        tap(page.lstChanelView.get(3));
        tap(page.lstChanelView.get(4));
        // With at least one channel on, this tap starts the boosting screen for a result.
        tap(page.layoutBoostChannelsButtons);

        Intent boosting = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(BoosterActivity.class.getName(), boosting.getComponent().getClassName());
        CheckBooster chosen = (CheckBooster) boosting.getSerializableExtra("data booster");
        // The extra reflects the three taps: alarm and media are still on, and the other three are
        // off.
        assertTrue(chosen.isCheckAlarm() && chosen.isCheckMedia());
        assertFalse(chosen.isCheckPhone() || chosen.isCheckNotify() || chosen.isCheckSystem());

        // Both streams are set to 1 first. Afterwards only music reaches its maximum while ring
        // stays at 1, so the boost changed just the one stream.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        audio.setStreamVolume(AudioManager.STREAM_RING, 1, 0);
        BoosterActivity booster = Robolectric.buildActivity(BoosterActivity.class, boosting).setup().get();
        assertEquals(ServiceBooster.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));

        // One second of looper time lets the boosting screen's timed step run, which starts the
        // result screen and finishes the boosting screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent result = shadowOf(booster).getNextStartedActivity();
        assertTrue(booster.isFinishing());
        ResultBoosterActivity shown = Robolectric.buildActivity(ResultBoosterActivity.class, result).setup().get();
        String percent = ((TextView) shown.findViewById(R.id.tv_boosted_percent)).getText().toString();
        // Strips the "%" sign and parses the number. The raw text is the failure message, and the
        // value must fall between 30 and 59 inclusive.
        int value = Integer.parseInt(percent.replace("%", ""));
        assertTrue(percent, percent.endsWith("%") && value >= 30 && value <= 59);
    }

    @Test
    public void tappingTheRingWhileBoostingStopsItAndLowersMusicTo80Percent() {
        // The boost starts before the page is shown, so the page sees it already running. Music is
        // set to 10 so the expected drop to 80% comes out as a whole number: 10 × 0.8 = 8.
        startBoost();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        FragmentVolumeBooster page = showPage();

        tap(page.ivBoostNormalOutside);

        assertNull(ServiceBooster.instance);
        assertNull(VolumeBoosterAppication.audioEffect);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void modeResultShowsTheModeNameAndBackOpensProfiles() {
        // For a mode result, the percent view shows the mode's title string in place of a number.
        Intent intent = new Intent(app, ResultBoosterActivity.class).putExtra("data result", new CheckBooster(VolumeMode.OUTDOOR));
        ResultBoosterActivity shown = Robolectric.buildActivity(ResultBoosterActivity.class, intent).setup().get();
        assertEquals(app.getString(VolumeMode.OUTDOOR.title), ((TextView) shown.findViewById(R.id.tv_boosted_percent)).getText().toString());

        // Back opens MainActivity with an extra asking it to show the profiles page.
        shown.getOnBackPressedDispatcher().onBackPressed();
        Intent main = shadowOf(shown).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("open profile", main.getStringExtra("start main activity from boost rerult"));
    }

    @Test
    public void noChannelChosenShowsToastAndStartsNothing() {
        FragmentVolumeBooster page = showPage();
        tap(page.ivBoostNormalOutside);
        // All five channels start on, so one tap on each turns them all off.
        for (int i = 0; i < 5; i++) {
            tap(page.lstChanelView.get(i));
        }
        tap(page.layoutBoostChannelsButtons);

        assertEquals(app.getString(R.string.choose_atleast_one_channel), ShadowToast.getTextOfLatestToast());
        // With no channel chosen, the page shows a toast and starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void intensitySliderChangesTheRunningBoost() {
        ServiceBooster service = startBoost();
        FragmentVolumeBooster page = showPage();

        // setProgress calls the seek bar listener synchronously. Both the running service's
        // intensity and the page's label follow it at once.
        page.sbIntensity.setProgress(50);

        assertEquals(50f, service.intensity, 0f);
        assertEquals("50%", page.tvNumBoosted.getText().toString());
    }
}
