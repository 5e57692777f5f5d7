/*
 * Walks a class and its superclasses collecting declared methods that pass a MethodSignature's
 * modifier, return-type and parameter checks; findMethod then picks one of them. Unlike
 * FieldUtils, nothing here makes the methods accessible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Finds the methods of a class, and of its superclasses, that fit a {@link MethodSignature}. */
final class MethodFinder {
    private MethodFinder() {
    }

    static List<Method> findMethods(Class type, MethodSignature signature) {
        List<Method> found = new ArrayList<>();
        int depth = 0;
        for (Class current = type; current != null; current = current.getSuperclass(), depth++) {
            // A depth of 0 or less means no limit; depth 2 reads only the class and its direct
            // superclass.
            if (signature.getDepth() > 0 && depth >= signature.getDepth()) {
                break;
            }
            for (Method method : current.getDeclaredMethods()) {
                if (fits(method, signature)) {
                    found.add(method);
                }
            }
        }
        return found;
    }

    static Method findMethod(Class type, MethodSignature signature) {
        List<Method> found = findMethods(type, signature);
        // A non-negative position picks that match by index, subclass methods first, and out of
        // range gives null rather than an exception; a negative position takes the first match.
        // Within one class, getDeclaredMethods guarantees no order.
        int position = signature.getPosition();
        if (position >= 0) {
            return position < found.size() ? found.get(position) : null;
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean fits(Method method, MethodSignature signature) {
        if (!signature.matchesModifiers(method)) {
            return false;
        }
        // The return type must be the identical class; a subtype does not fit.
        if (signature.getTarget() != null && signature.getTarget() != method.getReturnType()) {
            return false;
        }
        List<Class> classes = signature.getClasses();
        // Parameter types must match exactly and in order; a null class list accepts any
        // parameters.
        return classes == null || classes.equals(Arrays.asList((Class[]) method.getParameterTypes()));
    }
}
