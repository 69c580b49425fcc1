/*
 * Receives every event the bus posts while it is registered.
 */
package bus;

import core.Event;

public interface EventListener {
    void onEvent(Event event);
}
