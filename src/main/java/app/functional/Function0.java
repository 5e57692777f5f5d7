package app.functional;

import base.KotlinReflectBase;

/**
 * A zero-argument callable; the result is an untyped Object that callers cast.
 */
public interface Function0 extends KotlinReflectBase {
   Object invoke();
}
