/*
 * One-argument function type: invoke takes an Object and returns an Object.
 */
package app.functional;

import kotlin.Function;

public interface Function1 extends Function {
   Object invoke(Object p);
}
