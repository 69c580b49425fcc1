/*
 * ServicePlayAudio posts this, with source 0, when the list ends and no track follows.
 */
package events;

import core.Event;

public class TrackChangedEvent extends Event {
    public TrackChangedEvent(int source) {
        super(source);
    }
}
