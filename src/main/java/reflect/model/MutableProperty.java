/*
 * A readable property that can also be written, through set or its setter.
 */
package reflect.model;

public interface MutableProperty extends ReadableProperty, PropertyFlags {
    SettableProperty getSetter();

    void set(Object value);
}
