package reflect.model;

import base.KotlinReflectBase;

/**
 * Adds modifier flags to Callable; isSuspend is only redeclared, unchanged.
 */
public interface CallableMember extends Callable, KotlinReflectBase {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
