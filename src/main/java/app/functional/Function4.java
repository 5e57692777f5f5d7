package app.functional;

import kotlin.Function;

/**
 * Declares no invoke method; implementors get only what kotlin.Function requires.
 */
public interface Function4 extends Function {
}
