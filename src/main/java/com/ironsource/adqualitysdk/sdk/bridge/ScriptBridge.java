/*
 * Keeps two lookup tables: adapters by name here, and command contexts by key inside Handlers.
 * Each map is touched only under its own holder's lock. Registering the same name or key again
 * replaces the earlier entry, and an unknown one reads as null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** What the scripts can reach: the adapters by name, and the script contexts by section key. */
final class ScriptBridge {
    private final Map<String, AdapterBase> adapters = new HashMap<>();
    private final Handlers handlers = new Handlers();

    synchronized void registerAdapter(String name, AdapterBase adapter) {
        adapters.put(name, adapter);
    }

    synchronized AdapterBase getAdapter(String name) {
        return adapters.get(name);
    }

    Handlers getHandlers() {
        return handlers;
    }

    static final class Handlers {
        private final Map<String, CommandContext> contexts = new HashMap<>();

        synchronized void register(String key, CommandContext context) {
            contexts.put(key, context);
        }

        synchronized CommandContext get(String key) {
            return contexts.get(key);
        }
    }
}
