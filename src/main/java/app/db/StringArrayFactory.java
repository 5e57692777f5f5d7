/*
 * Supplies a new String array of the requested size through the raw IntFunction interface.
 */
package app.db;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int size) {
        return new String[size];
    }
}
