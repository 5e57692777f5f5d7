/*
 * Property flags combined with the two-argument Function2 type.
 */
package reflect.model;

import app.functional.Function2;

public interface PropertyDescriptor extends PropertyFlags, Function2 {
}
