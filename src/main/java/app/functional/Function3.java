package app.functional;

import base.KotlinReflectBase;

/**
 * A three-argument callable; every argument and the result are untyped Object.
 */
public interface Function3 extends KotlinReflectBase {
   Object invoke(Object p, Object p2, Object p3);
}
