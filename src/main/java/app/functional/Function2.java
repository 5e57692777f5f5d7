/*
 * Two-argument function type over Object, with an Object result.
 */
package app.functional;

import kotlin.Function;

public interface Function2 extends Function {
   Object invoke(Object p, Object p2);
}
