/* Stand-in for ExoPlayer's ListenerSet.ListenerHolder as app.runner2.ActionTask's case 5 reads it. */
package events;

import java.util.HashSet;

public class ListenerEntry {
    public Object listener;
    public boolean released;
    public boolean pending;
    public final HashSet<Integer> flags = new HashSet<>();
}
