/*
 * Stand-in for DataStore's DataStoreImpl as app.media.TaskHolder's init role uses it: its file coordinator (a lock), its
 * state reader and the holder that the state goes to.
 */
package datastore;

public class StoreImpl {
    /** Runs tasks one at a time for the store's file. */
    public static class Coordinator {
        public synchronized Object runLocked(Object task) {
            return ((InitTask) task).run();
        }
    }

    /** Holds the latest state for the store's readers. */
    public static class StateHolder {
        private volatile Object value;

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    public final DataSerializer serializer;
    public final StateHolder stateFlow = new StateHolder();
    private final Coordinator coordinator = new Coordinator();
    private int version;

    public StoreImpl(DataSerializer serializer) {
        this.serializer = serializer;
    }

    public Coordinator coordinator() {
        return coordinator;
    }

    /** The current state: the serializer's default value, under a new version when asked to count the read. */
    public static Object readState(StoreImpl store, boolean locked) {
        if (locked) {
            store.version++;
        }
        return new State(store.serializer.getDefaultValue(), store.version);
    }
}
