package com.test.volumebooster_v2.service.playAudio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.test.volumebooster_v2.model.AudioModel;
import com.test.volumebooster_v2.model.ListAudioModel;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import bus.EventBus;
import events.SleepStateEvent;
import events.TrackChangedEvent;
import timber.log.Timber;
import utils.AppPrefs;

/**
 * Plays the shared audio list ({@link ListAudioModel}) with a MediaPlayer, honours the
 * "shuffle_mode" and "repeat_mode" preferences, and keeps the sleep timer that "set time sleep"
 * holds. Tells the screens through the bus: {@link SleepStateEvent} on each state change (stopped
 * when playback stops), {@link TrackChangedEvent} when the list runs out and no track follows (the
 * page then goes back to its playlist; a new track keeps the page on the player, which a state
 * change shows).
 */
public class ServicePlayAudio extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * The running service, or null.
     */
    public static ServicePlayAudio instance;

    /**
     * The track in hand and its place in the list.
     */
    public static class Queue {
        public AudioModel currentAudio;
        /**
         * -1 means no track has been played yet. play() then starts at 0.
         */
        public int index = -1;
    }

    public final Queue queue = new Queue();

    /**
     * Bound to the main looper, so the sleep task runs on the thread where the player is used.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final Runnable sleepTask = () -> {
        // The timer is used up: off, and playback stops.
        AppPrefs.setTimeSleep(0);
        // true: the screens are told playback stopped, not just paused.
        pause(true);
    };
    private MediaPlayer player;
    private boolean prepared;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A timer set while the player was not running starts with it.
        updateSleepTimer(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // A pending sleep task is cancelled first, so none runs after the service is gone.
        updateSleepTimer(false);
        if (player != null) {
            player.release();
            player = null;
            // Reset so that isPlaying, play and seekTo do not touch the released player.
            prepared = false;
        }
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private List<AudioModel> list() {
        return ListAudioModel.getInstance().getLstData();
    }

    public void playAudioAt(int index) {
        List<AudioModel> list = list();
        // An empty list or an out-of-range index does nothing, and no event is posted.
        if (index < 0 || index >= list.size()) {
            return;
        }
        queue.index = index;
        queue.currentAudio = list.get(index);
        if (player == null) {
            player = new MediaPlayer();
            // One player serves every track. reset() drops the previous source before the new one
            // is set.
            player.setOnCompletionListener(this);
        }
        player.reset();
        // prepared stays false if anything below fails, so play() then retries this same index.
        prepared = false;
        try {
            player.setDataSource(queue.currentAudio.getData());
            // prepare() is synchronous: it blocks the calling thread until the file is ready.
            player.prepare();
            prepared = true;
            player.start();
        } catch (IOException | RuntimeException e) {
            Timber.d(e, "cannot play %s", queue.currentAudio.getData());
        }
        EventBus.getInstance().post(new SleepStateEvent(0, false));
    }

    /**
     * Resumes the track in hand, or starts the list's first one when none was played.
     */
    public void play() {
        if (!prepared) {
            playAudioAt(queue.index < 0 ? 0 : queue.index);
            return;
        }
        // prepared is only true once the player exists, so player is not null here.
        player.start();
        EventBus.getInstance().post(new SleepStateEvent(0, false));
    }

    public void pause() {
        pause(false);
    }

    /**
     * Pauses; {@code stopped} tells the screens that playback has stopped rather than paused.
     */
    public void pause(boolean stopped) {
        // A call while nothing plays still posts the state event.
        if (isPlaying()) {
            player.pause();
        }
        EventBus.getInstance().post(new SleepStateEvent(0, stopped));
    }

    public void next() {
        move(1);
    }

    public void previous() {
        move(-1);
    }

    /**
     * One step through the list: a random other track in shuffle mode; past either end it wraps
     * round only in repeat mode, otherwise it stays. False when it stays.
     */
    private boolean move(int step) {
        int size = list().size();
        if (size == 0) {
            return false;
        }
        int index = queue.index + step;
        // Shuffle needs at least two tracks: with one, nextInt(1) always returns the current index
        // and the loop would never end. Shuffle ignores repeat and never reaches an end.
        if (AppPrefs.prefs.getBoolean("shuffle_mode", false) && size > 1) {
            do {
                index = random.nextInt(size);
            } while (index == queue.index);
        } else if (index < 0 || index >= size) {
            if (!AppPrefs.prefs.getBoolean("repeat_mode", false)) {
                return false;
            }
            // Wraps round: with 5 tracks, -1 becomes 4 and 5 becomes 0.
            index = (index + size) % size;
        }
        playAudioAt(index);
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The list's end without repeat: playback has stopped.
        if (!move(1)) {
            // stopped goes out before TrackChangedEvent, so the page shows playback as stopped as
            // it returns to its playlist.
            EventBus.getInstance().post(new SleepStateEvent(0, true));
            EventBus.getInstance().post(new TrackChangedEvent(0));
        }
    }

    public boolean isPlaying() {
        // prepared is checked first, so a null player is never asked.
        return prepared && player.isPlaying();
    }

    /**
     * The track's length and position in ms, in that order; zeros before a track is ready.
     */
    public int[] getPlaybackTimes() {
        if (!prepared) {
            return new int[]{0, 0};
        }
        return new int[]{player.getDuration(), player.getCurrentPosition()};
    }

    public void seekTo(int ms) {
        if (prepared) {
            // Before a track is ready, a seek is dropped.
            player.seekTo(ms);
        }
    }

    /**
     * Restarts the sleep timer from the stored "set time sleep" length (none when 0), or, with
     * {@code start} false, cancels it.
     */
    public void updateSleepTimer(boolean start) {
        // Removing first keeps at most one pending timer. A restart counts the full length again
        // from now.
        handler.removeCallbacks(sleepTask);
        long length = AppPrefs.prefs.getLong("set time sleep", 0);
        if (start && length > 0) {
            // The stored length is in milliseconds, as postDelayed takes it.
            handler.postDelayed(sleepTask, length);
        }
    }
}
