/* Stand-in for WorkManager SerialExecutor's lock that app.concurrent.ListUpdateRunnable case 25 releases. */
package locks;

public class LockHolder {
    public final Object lock = new Object();
    public int released;

    public void release() {
        released++;
    }
}
