/*
 * Holds one IoScheduler, created once when this class first loads.
 */
package E7;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class c_2 {
    public static final IoScheduler a;

    static {
        a = new IoScheduler();
    }
}
