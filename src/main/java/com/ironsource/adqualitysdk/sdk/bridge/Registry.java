/*
 * Holds one loaded configuration: five values fixed when it is built, a session id set later, an
 * insertion-ordered section map, a token map and a script bridge that each registry creates for
 * itself. The session id and the tokens are read and written under the instance lock, so threads
 * that set and read them see each other's writes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The SDK's loaded configuration: the server, the app, the session, its sections and tokens. */
final class Registry {
    private final String host;
    private final String url;
    private final String name;
    private final String appKey;
    private final ConfigEntry config;
    /**
     * Keeps sections in the order they were put. getSections returns this same map rather than a
     * copy, so anything a caller adds is seen by every holder of this registry.
     */
    private final Map<String, ConfigSection> sections = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final ScriptBridge bridge = new ScriptBridge();
    /**
     * Null until setSessionId is first called.
     */
    private String sessionId;

    Registry(String host, String url, String name, String appKey, ConfigEntry config) {
        this.host = host;
        this.url = url;
        this.name = name;
        this.appKey = appKey;
        this.config = config;
    }

    String getHost() {
        return host;
    }

    String getUrl() {
        return url;
    }

    String getName() {
        return name;
    }

    String getAppKey() {
        return appKey;
    }

    ConfigEntry getConfig() {
        return config;
    }

    synchronized String getSessionId() {
        return sessionId;
    }

    synchronized void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    Map<String, ConfigSection> getSections() {
        return sections;
    }

    ScriptBridge getBridge() {
        return bridge;
    }

    /**
     * A second token under the same key replaces the first. lookupToken answers null for a key
     * never stored.
     */
    synchronized void putToken(String key, String token) {
        tokens.put(key, token);
    }

    synchronized String lookupToken(String key) {
        return tokens.get(key);
    }
}
