/*
 * Holds a monitor object: the no-argument constructor creates a fresh one, and the other uses the
 * object it is given.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public final class Lock {

    public static Lock instance;

    public final Object lock;

    public Lock() {
        lock = new Object();
        new Handler(Looper.getMainLooper(), new HandlerCallback(this, 0));
    }

    public Lock(Object lock) {
        this.lock = lock;
    }
}
