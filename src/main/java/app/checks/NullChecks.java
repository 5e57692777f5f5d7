package app.checks;

import pool.ObjectPool;

public abstract class NullChecks {
    public static final ObjectPool pool = new ObjectPool(2);

    public static void checkNotNull(Object object, String str) {
        if (object == null) {
            throw new NullPointerException(str);
        }
    }
}
