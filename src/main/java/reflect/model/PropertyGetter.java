/*
 * A property member that is also a zero-argument Function0.
 */
package reflect.model;

import app.functional.Function0;

public interface PropertyGetter extends PropertyMember, Function0 {
}
