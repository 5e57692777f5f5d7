/*
 * Mutable int box, letting code pass a value by reference.
 */
package compat;

public final class IntHolder {
    public int value;
}
