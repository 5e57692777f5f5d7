/*
 * Holds one ComputationScheduler, created once when this class first loads.
 */
package E7;

public abstract class a_2 {
    public static final io.reactivex.internal.schedulers.ComputationScheduler a;

    static {
        a = new io.reactivex.internal.schedulers.ComputationScheduler();
    }
}
