/*
 * Holds a shared equality predicate from ObjectHelper and a null check that throws
 * NullPointerException carrying the given message.
 */
package app.checks;

import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class NullChecks {
    public static final BiPredicate<Object, Object> pool = ObjectHelper.equalsPredicate();

    public static void checkNotNull(Object object, String str) {
        if (object == null) {
            throw new NullPointerException(str);
        }
    }
}
