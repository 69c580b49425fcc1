package core;

/**
 * Something posted on the bus; the number tells where it came from.
 */
public class Event {
    /**
     * Fixed at construction. Subclasses pass it through unchanged.
     */
    public final int source;

    public Event(int source) {
        this.source = source;
    }
}
