package events;

import core.Event;

/**
 * A text for the screens, such as the sleep timer's length.
 */
public class AppMessage extends Event {
    /**
     * The constructor leaves it null until the sender assigns it.
     */
    public String text;

    public AppMessage(int source) {
        super(source);
    }
}
