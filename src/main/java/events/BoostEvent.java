/*
 * A bus event that carries nothing beyond its source number.
 */
package events;

import core.Event;

public class BoostEvent extends Event {
    public BoostEvent(int source) {
        super(source);
    }
}
