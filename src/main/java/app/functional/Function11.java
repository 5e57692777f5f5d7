package app.functional;

import kotlin.Function;

/**
 * Declares no invoke method; the type only extends kotlin.Function.
 */
public interface Function11 extends Function {
}
