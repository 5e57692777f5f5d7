/*
 * Holds one shared static instance; objects of this class carry no state.
 */
package app.state;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
}
