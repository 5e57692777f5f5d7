package app.functional;

import base.KotlinReflectBase;

/**
 * Adds no members beyond those inherited from KotlinReflectBase.
 */
public interface Function20 extends KotlinReflectBase {
}
