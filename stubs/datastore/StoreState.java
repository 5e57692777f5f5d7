/* Stand-in for androidx DataStore's internal State base (the library keeps it internal): the version that the in-memory cache compares. */
package datastore;

public abstract class StoreState {
    public final int version;

    protected StoreState(int version) {
        this.version = version;
    }
}
