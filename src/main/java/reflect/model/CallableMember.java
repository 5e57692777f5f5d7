/*
 * A Callable that is also a Kotlin Function, adding flags for member modifiers.
 */
package reflect.model;

import kotlin.Function;

public interface CallableMember extends Callable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
