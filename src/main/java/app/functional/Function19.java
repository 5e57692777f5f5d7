package app.functional;

import base.KotlinReflectBase;

/**
 * Declares no invoke method; the type only extends KotlinReflectBase.
 */
public interface Function19 extends KotlinReflectBase {
}
