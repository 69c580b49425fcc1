/*
 * Checks both sleep-timer screens against a running player borrowed from the player service test:
 * choosing a time stores it in milliseconds, posts its text as an app message, closes the screen,
 * and stops playback once that time has passed on Robolectric's clock. The player helpers and the
 * event list are shared statics of that other test, so the player is stopped after each test.
 */
package com.test.volumebooster_v2.screen.settimesleep;

import static com.test.volumebooster_v2.service.playAudio.ServicePlayAudioTest.events;
import static com.test.volumebooster_v2.service.playAudio.ServicePlayAudioTest.startPlayer;
import static com.test.volumebooster_v2.service.playAudio.ServicePlayAudioTest.stoppedPosted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.test.volumebooster_v2.service.playAudio.ServicePlayAudio;
import com.test.volumebooster_v2.service.playAudio.ServicePlayAudioTest;
import com.umac.volumebooster.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import core.Event;
import events.AppMessage;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerScreensTest {

    @After
    public void tearDown() {
        ServicePlayAudioTest.stopPlayer();
    }

    /**
     * The last AppMessage wins, since the shared list may hold messages posted earlier.
     */
    private static String postedText() {
        String text = null;
        for (Event event : events) {
            if (event instanceof AppMessage) text = ((AppMessage) event).text;
        }
        return text;
    }

    @Test
    public void presetIsStoredReachesThePlayerAndPostsItsText() {
        ServicePlayAudio player = startPlayer(1, 36_000_000);
        player.play();
        SetTimeActivity activity = Robolectric.buildActivity(SetTimeActivity.class).setup().get();
        // rd_15 is the 15-minute preset: 15 × 60,000 = 900,000 ms is stored and shown as 15:00.
        activity.findViewById(R.id.rd_15).performClick();
        activity.findViewById(R.id.btn_ok).performClick();

        assertEquals(15 * 60_000L, AppPrefs.prefs.getLong("set time sleep", 0));
        assertEquals("15:00", postedText());
        assertTrue(activity.isFinishing());
        // Advancing the main looper by 15 minutes fires the timer, so playback stops and the stop
        // is posted.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        assertFalse(player.isPlaying());
        assertTrue(stoppedPosted());
    }

    @Test
    public void customTimeIsStoredReachesThePlayerAndPostsItsText() {
        ServicePlayAudio player = startPlayer(1, 36_000_000);
        player.play();
        SetCustomTimeActivity activity = Robolectric.buildActivity(SetCustomTimeActivity.class).setup().get();
        // One hour and 30 minutes gives (60 + 30) × 60,000 = 5,400,000 ms, shown as 1:30:00.
        activity.hourPicker.setValue(1);
        activity.minutePicker.setValue(30);
        activity.findViewById(R.id.save_view).performClick();

        assertEquals(90 * 60_000L, AppPrefs.prefs.getLong("set time sleep", 0));
        assertEquals("1:30:00", postedText());
        assertTrue(activity.isFinishing());
        player.play();
        // Playback goes on after 89 minutes and the 90th minute ends it, so the timer fires at the
        // stored length and not early.
        ShadowLooper.idleMainLooper(89, TimeUnit.MINUTES);
        assertTrue(player.isPlaying());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertFalse(player.isPlaying());
    }
}
