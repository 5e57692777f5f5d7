/*
 * Holds one NewThreadScheduler, created once when this class first loads.
 */
package E7;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class d_2 {
    public static final NewThreadScheduler a;

    static {
        a = new NewThreadScheduler();
    }
}
