package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** The variables of a running script; a scope falls back to its parent for names it does not hold. */
final class Scope {
    private final Scope parent;
    private final Map<Object, Object> values = new HashMap<>();

    Scope() {
        this(null);
    }

    Scope(Scope parent) {
        this.parent = parent;
    }

    synchronized void set(Object name, Object value) {
        values.put(name, value);
    }

    synchronized Object lookup(Object name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        return parent != null ? parent.lookup(name) : null;
    }
}
