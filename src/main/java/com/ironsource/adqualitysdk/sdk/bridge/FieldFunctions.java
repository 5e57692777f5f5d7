/*
 * Reflective field lookup for the bridge, delegating to the finder from ServiceLocator or to
 * FieldUtils. The lookup used depends on the runtime types of the first two arguments: a Class
 * target or an object instance, and a Class sample or a FieldMatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldFunctions extends BridgeArgs {

    /**
     * Three cases: a Class target with a Class sample uses lookup, a Class target with anything
     * else uses search with a FieldMatcher, and an object target uses lookup on its runtime class.
     * args.get(1) throws IndexOutOfBoundsException when fewer than two arguments are given.
     */
    public static Field findField(List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class<?> target = getArg(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class<?> sample = getArg(args, 1, Class.class);
                return ServiceLocator.getInstance().getFinder().lookup(target, sample);
            }
            FieldMatcher matcher = getArg(args, 1, FieldMatcher.class);
            return ServiceLocator.getInstance().getFinder().search(target, matcher);
        }
        Object target = getArg(args, 0, Object.class);
        Class<?> sample = getArg(args, 1, Class.class);
        return ServiceLocator.getInstance().getFinder().lookup(target.getClass(), sample);
    }

    /**
     * A Class target with no second argument matches neither branch and yields an empty list.
     */
    public static List<Field> getFields(List<Object> args) {
        if (args.get(0) instanceof Class) {
            if (args.size() > 1) {
                Class<?> target = getArg(args, 0, Class.class);
                FieldMatcher matcher = getArg(args, 1, FieldMatcher.class);
                return ServiceLocator.getInstance().getFinder().findAll(target, matcher);
            }
        } else {
            Object target = getArg(args, 0, Object.class);
            // Defaults to false when only the target is given.
            boolean includeStatic = false;
            if (args.size() > 1) {
                includeStatic = getArg(args, 1, Boolean.class);
            }
            ServiceLocator.getInstance().getFinder();
            Field[] collected = FieldUtils.collectFields(
                    target.getClass(),
                    includeStatic,
                    -1,
                    null);
            // A null result from collectFields becomes an empty ArrayList; a non-null one is
            // wrapped by Arrays.asList, which is fixed-size, so callers cannot add to it.
            if (collected != null) {
                return Arrays.asList(collected);
            }
        }
        return new ArrayList<>();
    }

    public static Field getFieldByName(List<Object> args) {
        Class<?> target = getArg(args, 0, Class.class);
        String fieldName = getArg(args, 1, String.class);
        return ServiceLocator.getInstance().getFinder().findByName(target, fieldName);
    }

    /**
     * Same lookup as the Class-plus-matcher branch of findField, without the type checks.
     */
    public static Field getFieldBySpec(List<Object> args) {
        Class<?> target = getArg(args, 0, Class.class);
        FieldMatcher spec = getArg(args, 1, FieldMatcher.class);
        return ServiceLocator.getInstance().getFinder().search(target, spec);
    }

    public static FieldMatcher.Mode getFieldMatcher() {
        ServiceLocator.getInstance().getFinder();
        return FieldUtils.defaultMode();
    }
}
