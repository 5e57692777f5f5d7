package app.functional;

import kotlin.Function;

/**
 * Declares no invoke method; implementors satisfy only kotlin.Function.
 */
public interface Function17 extends Function {
}
