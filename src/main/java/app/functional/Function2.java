package app.functional;

import base.KotlinReflectBase;

/**
 * A two-argument callable; both arguments and the result are untyped Object.
 */
public interface Function2 extends KotlinReflectBase {
   Object invoke(Object p, Object p2);
}
