/* Stand-in for the (library) event channel that app.concurrent.ListUpdateRunnable case 27 sends on. */
package events;

import java.util.ArrayList;

public class EventChannel {
    public final ArrayList<Event> sent = new ArrayList<>();

    public void send(Event event, Object unit) {
        sent.add(event);
    }
}
