package app.functional;

import base.KotlinReflectBase;

/**
 * A six-argument callable; all arguments and the result are untyped Object.
 */
public interface Function6 extends KotlinReflectBase {
   Object invoke(Object p, Object p2, Object p3, Object p4, Object p5, Object p6);
}
