/*
 * Stand-in for Firebase Performance's LogWrapper, the shared logger singleton that performance.log.PerformanceLogger
 * takes: its instance slot and constructor.
 */
package performance.log;

public class CancelRunnable {
    public static CancelRunnable instance;

    public final int kind;

    public CancelRunnable(int kind) {
        this.kind = kind;
    }
}
