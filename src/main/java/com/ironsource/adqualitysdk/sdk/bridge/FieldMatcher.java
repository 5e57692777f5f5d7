/*
 * Decides whether a reflected field fits a wanted type and name, by exact class or by
 * assignability.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** Picks fields by type and name. */
final class FieldMatcher {
    private final Class type;
    private final String name;
    private final Mode mode;

    FieldMatcher(Class type, String name, Mode mode) {
        this.type = type;
        this.name = name;
        this.mode = mode;
    }

    boolean matches(Field field) {
        // A null type or null name matches any field; ASSIGNABLE accepts a field declared as a
        // subtype (Object accepts every non-primitive field), while EXACT needs the very same
        // class.
        if (type != null && !(mode == Mode.ASSIGNABLE ? type.isAssignableFrom(field.getType()) : type == field.getType())) {
            return false;
        }
        return name == null || name.equals(field.getName());
    }

    enum Mode {
        EXACT, ASSIGNABLE
    }
}
