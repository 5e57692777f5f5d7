/*
 * Looks up reflective methods from a bridge argument list. Index 1 holds the MethodSignature, and
 * index 0 holds either a Class or any object whose runtime class is searched; both are handed to
 * MethodFinder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodBridge extends BridgeArgs {
    public static List<Method> getMethods(List<Object> args) {
        MethodSignature methodSignature = getArg(args, 1, MethodSignature.class);
        // A Class argument is searched itself, not java.lang.Class, so passing String.class and
        // passing "abc" both search String.
        if (args.get(0) instanceof Class) {
            return MethodFinder.findMethods(getArg(args, 0, Class.class), methodSignature);
        }
        return MethodFinder.findMethods(getArg(args, 0, Object.class).getClass(), methodSignature);
    }

    public static Method getMethod(List<Object> args) {
        MethodSignature methodSignature = getArg(args, 1, MethodSignature.class);
        if (args.get(0) instanceof Class) {
            return MethodFinder.findMethod(getArg(args, 0, Class.class), methodSignature);
        }
        return MethodFinder.findMethod(getArg(args, 0, Object.class).getClass(), methodSignature);
    }

    public static MethodSignature.Builder newBuilder() {
        return new MethodSignature.Builder();
    }
}
