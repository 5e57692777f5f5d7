/*
 * A function descriptor that is also a Function1; it is returned by getSetter.
 */
package reflect.model;

import app.functional.Function1;

public interface SettableProperty extends FunctionDescriptor, Function1 {
}
