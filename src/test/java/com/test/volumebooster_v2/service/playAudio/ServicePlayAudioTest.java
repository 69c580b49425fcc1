/*
 * Robolectric tests for ServicePlayAudio: moving through the queue, the sleep timer and the
 * playback times. startPlayer fills the ListAudioModel singleton with tracks whose lengths are
 * registered with the shadow media player. It also subscribes a static listener that records every
 * bus event, then creates the service. stopPlayer destroys the service and unsubscribes the
 * listener, and it runs after each test. modes writes the shuffle and repeat preferences between
 * steps, so one test can check several combinations.
 */
package com.test.volumebooster_v2.service.playAudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.test.volumebooster_v2.model.AudioModel;
import com.test.volumebooster_v2.model.ListAudioModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import bus.EventBus;
import bus.EventListener;
import core.Event;
import events.SleepStateEvent;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ServicePlayAudioTest {

    /**
     * Records every event posted on the bus while the listener is registered. startPlayer clears
     * it, and tests clear it again right before a step whose events they check.
     */
    public static final List<Event> events = new ArrayList<>();
    public static final EventListener listener = events::add;
    /**
     * Kept static so that stopPlayer can destroy whichever service startPlayer created last.
     */
    private static ServiceController<ServicePlayAudio> controller;

    /**
     * Starts the player over a list of tracks of the given length, listening to the bus.
     */
    public static ServicePlayAudio startPlayer(int tracks, int durationMs) {
        // Each track gets its own path, from "/music/track0.mp3" upwards, and every track has the
        // same registered length.
        List<AudioModel> list = new ArrayList<>();
        for (int i = 0; i < tracks; i++) {
            AudioModel audio = new AudioModel();
            audio.setData("/music/track" + i + ".mp3");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getData()),
                    new ShadowMediaPlayer.MediaInfo(durationMs, 0));
            list.add(audio);
        }
        ListAudioModel.getInstance().setLstData(list);
        events.clear();
        // Screens of earlier tests may still be listening: the bus outlives a test.
        EventBus.getInstance().listeners.clear();
        EventBus.getInstance().register(listener);
        // The service is only created, never started, so nothing plays until a test calls play or
        // playAudioAt.
        controller = Robolectric.buildService(ServicePlayAudio.class).create();
        return controller.get();
    }

    public static boolean stoppedPosted() {
        for (Event event : events) {
            // True when any recorded event is a SleepStateEvent marked stopped.
            if (event instanceof SleepStateEvent && ((SleepStateEvent) event).stopped) return true;
        }
        return false;
    }

    @After
    public void tearDown() {
        stopPlayer();
    }

    public static void stopPlayer() {
        // The null check lets stopPlayer run safely when no player was started or it already ran.
        if (controller != null) controller.destroy();
        controller = null;
        EventBus.getInstance().listeners.remove(listener);
    }

    private static void modes(boolean shuffle, boolean repeat) {
        AppPrefs.prefs.edit().putBoolean("shuffle_mode", shuffle).putBoolean("repeat_mode", repeat).apply();
    }

    @Test
    public void nextAndPreviousAtTheEndsOfTheList() {
        ServicePlayAudio player = startPlayer(3, 600_000);

        // With neither shuffle nor repeat, next on the last track stays at 2 and previous on the
        // first track stays at 0.
        modes(false, false);
        player.playAudioAt(2);
        player.next();
        assertEquals(2, player.queue.index);
        player.playAudioAt(0);
        player.previous();
        assertEquals(0, player.queue.index);
        player.next();
        assertEquals(1, player.queue.index);

        // The list's last track ending without repeat stops playback.
        player.playAudioAt(2);
        events.clear();
        // Calls onCompletion directly, with no player argument, as if the last track had just
        // ended.
        player.onCompletion(null);
        assertTrue(stoppedPosted());

        // With repeat on, the queue wraps at both ends: next from 2 goes to 0, and previous from 0
        // goes back to 2.
        modes(false, true);
        player.next();
        assertEquals(0, player.queue.index);
        player.previous();
        assertEquals(2, player.queue.index);
        assertTrue(player.isPlaying());

        // With shuffle on and three tracks, next and previous must each pick a track other than
        // the current one. The current audio must still match the list entry at the new index.
        modes(true, false);
        player.next();
        assertNotEquals(2, player.queue.index);
        player.playAudioAt(0);
        player.previous();
        assertNotEquals(0, player.queue.index);
        assertTrue(player.isPlaying());
        assertEquals(ListAudioModel.getInstance().getLstData().get(player.queue.index), player.queue.currentAudio);
    }

    @Test
    public void sleepTimerSetBeforeTheStartStopsPlaybackAndZeroCancelsIt() {
        // The timer is stored before the player exists. Playback still runs at 59 s and stops at
        // 60 s. A stopped event is then posted and the preference is reset to 0. The default of -1
        // tells a missing key apart from a zero.
        AppPrefs.setTimeSleep(60_000);
        ServicePlayAudio player = startPlayer(1, 3_600_000);
        player.play();
        ShadowLooper.idleMainLooper(59_000, TimeUnit.MILLISECONDS);
        assertTrue(player.isPlaying());
        ShadowLooper.idleMainLooper(1_000, TimeUnit.MILLISECONDS);
        assertFalse(player.isPlaying());
        assertTrue(stoppedPosted());
        assertEquals(0, AppPrefs.prefs.getLong("set time sleep", -1));

        // Of the two updateSleepTimer calls, the second one, made with 0 stored, cancels the 60 s
        // timer. Playback therefore keeps going through 120 s.
        AppPrefs.setTimeSleep(60_000);
        player.updateSleepTimer(true);
        AppPrefs.setTimeSleep(0);
        player.updateSleepTimer(true);
        player.play();
        ShadowLooper.idleMainLooper(120_000, TimeUnit.MILLISECONDS);
        assertTrue(player.isPlaying());
    }

    @Test
    public void playbackTimesAreLengthThenPosition() {
        ServicePlayAudio player = startPlayer(1, 200_000);
        // Both values are 0 before playing. After seeking to 5,000 ms, the array holds the length
        // first and the position second: 200,000 then 5,000.
        assertArrayEquals(new int[]{0, 0}, player.getPlaybackTimes());
        player.play();
        player.seekTo(5_000);
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{200_000, 5_000}, player.getPlaybackTimes());
    }
}
