/*
 * Supplies one of four shared schedulers by index: 0 computation, 1 I/O, 2 new-thread, and any
 * other value the single-thread scheduler.
 */
package E7;

import java.util.concurrent.Callable;

public final class b implements Callable {
    public final int a;

    public b(int index) {
        this.a = index;
    }

    @Override
    public final Object call() {
        switch (a) {
            case 0:
                return a_2.a;
            case 1:
                return c_2.a;
            case 2:
                return d_2.a;
            default:
                return e_2.a;
        }
    }
}
