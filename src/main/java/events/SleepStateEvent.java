package events;

import core.Event;

/**
 * The player's state changed; {@code stopped} when playback has stopped.
 */
public class SleepStateEvent extends Event {
    /**
     * false covers both playing and paused. Only a real stop sets true.
     */
    public final boolean stopped;

    public SleepStateEvent(int source, boolean stopped) {
        super(source);
        this.stopped = stopped;
    }
}
