/*
 * Collects reflected fields across a class hierarchy, subclass fields first, filtered by
 * static-ness and an optional FieldMatcher, and returns them as an array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

final class FieldUtils {
    private FieldUtils() {
    }

    /** The fields of a class and its superclasses, up to {@code depth} levels (all when negative). */
    static Field[] collectFields(Class type, boolean includeStatic, int depth, FieldMatcher matcher) {
        List<Field> fields = new ArrayList<>();
        int level = 0;
        // Level counts classes walked: depth 1 reads only the given class, depth 2 adds its
        // superclass, depth 0 reads nothing, and a negative depth walks up to Object.
        for (Class current = type; current != null && (depth < 0 || level < depth); current = current.getSuperclass(), level++) {
            for (Field field : current.getDeclaredFields()) {
                if ((includeStatic || !Modifier.isStatic(field.getModifiers())) && (matcher == null || matcher.matches(field))) {
                    // Makes each kept field accessible even when private, so callers can read or
                    // set it directly.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields.toArray(new Field[0]);
    }

    /**
     * A FieldMatcher built with this mode matches only the exact field class.
     */
    static FieldMatcher.Mode defaultMode() {
        return FieldMatcher.Mode.EXACT;
    }
}
