/*
 * Hands out one process-wide instance, created when the class loads, through three equivalent
 * static getters. Through that instance it offers three helpers: field search by type or name,
 * path queries over org.json values, and reading static fields by name. Three getters return the
 * same Reflector. None of the helper classes has fields, so sharing them across threads needs no
 * locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The SDK's shared reflection and lookup helpers. */
final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final FieldFinder finder = new FieldFinder();
    private final JsonQuery query = new JsonQuery();
    private final Reflector reflector = new Reflector();

    static ServiceLocator getInstance() {
        return INSTANCE;
    }

    static ServiceLocator get() {
        return INSTANCE;
    }

    static ServiceLocator getRegistry() {
        return INSTANCE;
    }

    FieldFinder getFinder() {
        return finder;
    }

    JsonQuery getQuery() {
        return query;
    }

    Reflector getReflection() {
        return reflector;
    }

    Reflector getReflector() {
        return reflector;
    }

    Reflector getFactory() {
        return reflector;
    }

    static final class FieldFinder {
        /**
         * Finds a field whose type fits fieldType in ASSIGNABLE mode, with no name filter. Answers
         * null when nothing matches.
         */
        Field lookup(Class<?> type, Class<?> fieldType) {
            return search(type, new FieldMatcher(fieldType, null, FieldMatcher.Mode.ASSIGNABLE));
        }

        /**
         * Takes the first field that collectFields returns for the matcher, or null when that
         * result is empty. When several fields match, collectFields decides which one is first.
         */
        Field search(Class<?> type, FieldMatcher matcher) {
            Field[] fields = FieldUtils.collectFields(type, true, -1, matcher);
            return fields.length > 0 ? fields[0] : null;
        }

        List<Field> findAll(Class<?> type, FieldMatcher matcher) {
            // Arrays.asList wraps the array in a fixed-size list, so callers cannot add entries to
            // it or remove them.
            return Arrays.asList(FieldUtils.collectFields(type, true, -1, matcher));
        }

        /**
         * Matches on the name alone, in FieldUtils' default mode.
         */
        Field findByName(Class<?> type, String name) {
            return search(type, new FieldMatcher(null, name, FieldUtils.defaultMode()));
        }
    }

    /** Walks a JSON value along a path of keys and indexes, and lists the strings found there. */
    static final class JsonQuery {
        /**
         * A negative maxDepth means no limit. Otherwise a match must end within maxDepth steps:
         * path ["ads", 0, "id"] needs maxDepth of at least 3.
         */
        List<String> query(Object json, List<Object> path, int maxDepth) {
            List<String> found = new ArrayList<>();
            collect(json, path, 0, maxDepth, found);
            return found;
        }

        private void collect(Object value, List<Object> path, int step, int maxDepth, List<String> found) {
            // A missing key or index ends the branch, because opt answers null for it. So does
            // passing the depth limit.
            if (value == null || (maxDepth >= 0 && step > maxDepth)) {
                return;
            }
            // Once every step is used, the value is added as text through String.valueOf, so a
            // nested object is added as its JSON text.
            if (step == path.size()) {
                found.add(String.valueOf(value));
                return;
            }
            Object key = path.get(step);
            // An object takes the key as text, so a numeric key 2 looks up the name "2". A value
            // that is neither an object nor an array, with steps still left, adds nothing.
            if (value instanceof JSONObject) {
                collect(((JSONObject) value).opt(String.valueOf(key)), path, step + 1, maxDepth, found);
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                // A numeric key indexes the array. An index out of range gives null through opt
                // and ends the branch.
                if (key instanceof Number) {
                    collect(array.opt(((Number) key).intValue()), path, step + 1, maxDepth, found);
                } else {
                    // A non-numeric key against an array fans out over every element without
                    // advancing the step. Example: [{"id":"a"},{"id":"b"}] with path ["id"] gives
                    // ["a","b"], and the fan-out uses up no depth.
                    for (int i = 0; i < array.length(); i++) {
                        collect(array.opt(i), path, step, maxDepth, found);
                    }
                }
            }
        }
    }

    static final class Reflector {
        @SuppressWarnings("unchecked")
        <T> T readStaticField(Class<?> owner, String name) throws ReflectiveOperationException {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(null);
        }

        <T> T getStaticField(Class<?> owner, String name) throws ReflectiveOperationException {
            // Same as readStaticField.
            return readStaticField(owner, name);
        }

        <T> T find(Class<?> owner, String name) throws ReflectiveOperationException {
            // Same as readStaticField.
            return readStaticField(owner, name);
        }
    }
}
