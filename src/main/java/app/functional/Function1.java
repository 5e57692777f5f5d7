package app.functional;

import base.KotlinReflectBase;

/**
 * A one-argument callable; both the argument and the result are untyped Object.
 */
public interface Function1 extends KotlinReflectBase {
   Object invoke(Object p);
}
