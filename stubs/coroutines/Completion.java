/* Stand-in for the run-once CompletableDeferred that app.media.TaskHolder's DataStore role reads and completes. */
package coroutines;

public class Completion {
    private Object state = new ActiveState();

    /** An ActiveState until complete is called, then the value. */
    public synchronized Object currentState() {
        return state;
    }

    public synchronized boolean complete(Object value) {
        if (!(state instanceof ActiveState)) {
            return false;
        }
        state = value;
        return true;
    }
}
