/*
 * Checks that the shared bus hands a posted event to each registered listener and stops once a
 * listener is taken out of its list.
 */
package bus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import core.Event;
import events.BoostEvent;

public class EventBusTest {

    @Test
    public void eventReachesEachListenerUntilItIsRemoved() {
        EventBus bus = EventBus.getInstance();
        List<Event> first = new ArrayList<>();
        List<Event> second = new ArrayList<>();
        EventListener a = first::add;
        EventListener b = second::add;
        bus.register(a);
        bus.register(b);

        Event boost = new BoostEvent(5);
        bus.post(boost);
        // Removing a directly from the list means first keeps only the first event while second
        // gets both.
        bus.listeners.remove(a);
        bus.post(new BoostEvent(5));
        // b is removed as well, since the bus is a shared singleton that other tests also use.
        bus.listeners.remove(b);

        assertEquals(List.of(boost), first);
        assertEquals(2, second.size());
    }
}
