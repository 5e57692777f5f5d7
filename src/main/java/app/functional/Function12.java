package app.functional;

import kotlin.Function;

/**
 * Adds no members beyond those inherited from kotlin.Function.
 */
public interface Function12 extends Function {
}
