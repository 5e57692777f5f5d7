/*
 * Resolves methods by name and argument values across a class hierarchy, and loads classes by
 * name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

/** Finds classes and methods by name. */
final class ReflectionLookup {
    private ReflectionLookup() {
    }

    /** The method of the given name on the class (or the object's class) that takes the given arguments. */
    static Method findMethod(Object target, String name, List args) {
        // A Class argument searches that class itself; any other object searches its runtime
        // class, and a null target throws NullPointerException.
        Class type = target instanceof Class ? (Class) target : target.getClass();
        for (Class current = type; current != null; current = current.getSuperclass()) {
            for (Method method : current.getDeclaredMethods()) {
                // The first declared method, subclass first, whose name and arguments fit wins;
                // overloads are not ranked, so two that both accept the arguments resolve in
                // getDeclaredMethods order.
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        // No match throws with the method name as the message, rather than returning null.
        throw new IllegalArgumentException(name);
    }

    private static boolean accepts(Class[] types, List args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            // A null argument fits any parameter, and a primitive parameter accepts any argument
            // unchecked; an Integer passed for a String parameter rejects the method.
            if (arg != null && !types[i].isPrimitive() && !types[i].isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    static Class loadClass(String name, boolean initialize) {
        try {
            // Uses this class's loader; a missing class gives null, and initialize false defers
            // static initializers until first use.
            return Class.forName(name, initialize, ReflectionLookup.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
