/*
 * Three-argument function type over Object that returns an Object.
 */
package app.functional;

import kotlin.Function;

public interface Function3 extends Function {
   Object invoke(Object p, Object p2, Object p3);
}
