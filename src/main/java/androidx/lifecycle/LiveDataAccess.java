package androidx.lifecycle;

/**
 * Reaches LiveData's package-private pending-value members for the post-value step in
 * app.ads3.TimeoutRunnable (LiveData's own post-value runnable, kept in the tree).
 */
public final class LiveDataAccess {
    public static final Object NOT_SET = LiveData.NOT_SET;

    private LiveDataAccess() {
    }

    public static Object dataLock(LiveData<?> liveData) {
        return liveData.mDataLock;
    }

    public static Object pendingData(LiveData<?> liveData) {
        return liveData.mPendingData;
    }

    public static void setPendingData(LiveData<?> liveData, Object value) {
        liveData.mPendingData = value;
    }

    @SuppressWarnings("unchecked")
    public static void setValue(LiveData<?> liveData, Object value) {
        ((LiveData<Object>) liveData).setValue(value);
    }
}
