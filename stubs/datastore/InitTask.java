/* Stand-in for DataStore's init coroutine that app.media.TaskHolder runs under the store's lock: it reads the state. */
package datastore;

import kotlin.coroutines.Continuation;

public class InitTask {
    public final StoreImpl store;
    public final Object owner;

    public InitTask(StoreImpl store, Object owner, Continuation completion) {
        this.store = store;
        this.owner = owner;
    }

    public Object run() {
        return StoreImpl.readState(store, true);
    }
}
