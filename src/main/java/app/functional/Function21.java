package app.functional;

import base.KotlinReflectBase;

/**
 * Declares no invoke method; implementors satisfy only KotlinReflectBase.
 */
public interface Function21 extends KotlinReflectBase {
}
