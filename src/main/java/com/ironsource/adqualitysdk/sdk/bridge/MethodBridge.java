/*
 * Resolves reflected methods from positional bridge arguments: index 1 must hold the
 * MethodSignature, and index 0 names where to search. getMethods returns every match from
 * MethodFinder.findMethods, while getMethod returns the single result of findMethod. newBuilder
 * starts a new MethodSignature.Builder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodBridge
extends BridgeArgs {

    public static List<Method> getMethods(List<Object> list) {
        MethodSignature sig = MethodBridge.getArg(list,1, MethodSignature.class);
        // A Class at index 0 is searched directly, while any other object is searched through its
        // runtime class.
        if (list.get(0) instanceof Class) {
            return MethodFinder.findMethods(MethodBridge.getArg(list,0, Class.class), sig);
        }
        return MethodFinder.findMethods(MethodBridge.getArg(list,0, Object.class).getClass(), sig);
    }

    public static Method getMethod(List<Object> list) {
        MethodSignature sig = MethodBridge.getArg(list,1, MethodSignature.class);
        if (list.get(0) instanceof Class) {
            return MethodFinder.findMethod(MethodBridge.getArg(list,0, Class.class), sig);
        }
        return MethodFinder.findMethod(MethodBridge.getArg(list,0, Object.class).getClass(), sig);
    }

    public static MethodSignature.Builder newBuilder() {
        return new MethodSignature.Builder();
    }
}
