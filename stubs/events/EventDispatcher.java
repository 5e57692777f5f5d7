/*
 * Stand-in for the (unidentified) library event dispatcher behind app.handler.HandlerCallback: dispatch hands an
 * event to its bus, which may also be called directly.
 */
package events;

public class EventDispatcher {
    /** Receives the events. */
    public interface Bus {
        void handleEvent(Event event);
    }

    public Bus bus;

    public void dispatch(Event event) {
        if (bus != null) {
            bus.handleEvent(event);
        }
    }
}
