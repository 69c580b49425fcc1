/*
 * A bus event holding only the source number it inherits.
 */
package events;

import core.Event;

public class ProfileChangedEvent extends Event {
    public ProfileChangedEvent(int source) {
        super(source);
    }
}
