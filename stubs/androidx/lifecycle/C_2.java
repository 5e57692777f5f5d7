/*
 * Stand-in for LiveData as app.ads3.TimeoutRunnable's post-value case uses it (the library's lock, pending slot and
 * NOT_SET marker are package-private): a LiveData whose pending value is taken under its lock and then set.
 */
package androidx.lifecycle;

public class C_2 extends MutableLiveData<Object> {
    /** Marks an empty pending slot. */
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;

    /** Sets the value on the main thread. */
    public void d(Object value) {
        setValue(value);
    }
}
