/*
 * A bus event with no fields besides its source number.
 */
package events;

import core.Event;

public class LayoutEvent extends Event {
    public LayoutEvent(int source) {
        super(source);
    }
}
