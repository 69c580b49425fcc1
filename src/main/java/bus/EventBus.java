package bus;

import java.util.ArrayList;

import core.Event;

/**
 * The app's one bus: every registered listener gets each posted event, until it is removed from
 * {@link #listeners}.
 */
public class EventBus {
    private static EventBus instance;

    public final ArrayList<EventListener> listeners = new ArrayList<>();

    /**
     * Synchronized, so two threads cannot each create an instance. The bus is created on first
     * use.
     */
    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void register(EventListener listener) {
        // Registering the same listener twice is ignored, so it gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void post(Event event) {
        // A copy, since a listener may leave the list while the event is handed on.
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}
