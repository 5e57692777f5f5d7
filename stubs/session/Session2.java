/*
 * Stand-in for the (unidentified) library session that app.dispatch.DispatchRunnable's case 8 closes: its pending
 * requests, each with the callback map it is registered in, and the holder of its player.
 */
package session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Session2 {
    /** A pending request. */
    public static class Request {
        public Object key;
        public Map<Object, Object> callback;
        public Object handle;
        public boolean cancelled;

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }

    /** Holds the session's player and its listener. */
    public static class PlayerHolder {
        public Object player;
        public Object listener;
    }

    public final List<Request> requests = new ArrayList<>();
    public final PlayerHolder playerHolder = new PlayerHolder();
}
