/* Stand-in for the event type of the (unidentified) library event bus that app.handler.HandlerCallback dispatches. */
package events;

public class Event {
}
