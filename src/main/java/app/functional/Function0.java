/*
 * Zero-argument function type whose invoke returns an Object.
 */
package app.functional;

import kotlin.Function;

public interface Function0 extends Function {
   Object invoke();
}
