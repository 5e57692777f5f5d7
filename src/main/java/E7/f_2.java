/*
 * Sets up RxJava's default schedulers through RxJavaPlugins, passing index-based suppliers so that
 * any registered init hook can replace them, and keeps the computation and I/O results.
 */
package E7;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class f_2 {
    public static final Scheduler a_5;
    public static final Scheduler b;

    static {
        // Index 3 falls into the default branch of b, giving the single-thread scheduler, and the
        // returned scheduler is not kept.
        RxJavaPlugins.initSingleScheduler(new b(3));
        a_5 = RxJavaPlugins.initComputationScheduler(new b(0));
        b = RxJavaPlugins.initIoScheduler(new b(1));
        // reading the instance makes sure TrampolineScheduler is initialised here
        TrampolineScheduler initialized = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new b(2));
    }
}
