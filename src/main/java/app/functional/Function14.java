package app.functional;

import kotlin.Function;

/**
 * Adds no method of its own beyond those in kotlin.Function.
 */
public interface Function14 extends Function {
}
