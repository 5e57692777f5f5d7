/*
 * A property that reads its value with get and exposes its delegate and getter.
 */
package reflect.model;

import app.functional.Function0;

public interface ReadableProperty extends PropertyFlags, Function0 {
    Object get();

    Object getDelegate();

    PropertyGetter getGetter();
}
