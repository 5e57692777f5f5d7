/* Stand-in for DataStore's State (the cached value and its version) that app.media.TaskHolder publishes. */
package datastore;

public class State {
    public final Object value;
    public final int version;

    public State(Object value, int version) {
        this.value = value;
        this.version = version;
    }
}
