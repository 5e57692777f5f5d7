/*
 * Six-argument function type whose invoke takes and returns plain Objects.
 */
package app.functional;

import kotlin.Function;

public interface Function6 extends Function {
   Object invoke(Object p, Object p2, Object p3, Object p4, Object p5, Object p6);
}
