/* Stand-in for DataStore's State (the cached value and its version) that app.media.TaskHolder publishes. */
package datastore;

public class State extends StoreState {
    public final Object value;

    public State(Object value, int version) {
        super(version);
        this.value = value;
    }
}
