package app.functional;

import kotlin.Function;

/**
 * Declares no invoke method; implementors satisfy only kotlin.Function.
 */
public interface Function21 extends Function {
}
