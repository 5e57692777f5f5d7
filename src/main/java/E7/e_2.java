/*
 * Holds one SingleScheduler, created once when this class first loads.
 */
package E7;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class e_2 {
    public static final SingleScheduler a;

    static {
        a = new SingleScheduler();
    }
}
