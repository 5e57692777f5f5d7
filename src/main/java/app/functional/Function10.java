package app.functional;

import base.KotlinReflectBase;

/**
 * Adds no method of its own beyond those in KotlinReflectBase.
 */
public interface Function10 extends KotlinReflectBase {
}
