/*
 * A Callable extended with the const and lateinit queries for properties.
 */
package reflect.model;

public interface PropertyFlags extends Callable {
    boolean isConst();

    boolean isLateinit();
}
