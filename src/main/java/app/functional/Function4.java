package app.functional;

import base.KotlinReflectBase;

/**
 * Declares no invoke method; implementors get only what KotlinReflectBase requires.
 */
public interface Function4 extends KotlinReflectBase {
}
