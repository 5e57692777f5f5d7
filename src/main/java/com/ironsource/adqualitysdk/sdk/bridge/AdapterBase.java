/*
 * The base behaviour is empty: no handlers, no classes and no token, and the adapter counts as
 * enabled. Lookups chain through layered methods, so a subclass that overrides the innermost step
 * changes every outer one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** An ad network's adapter: its SDK version, its classes by lookup key, and its script functions by name. */
abstract class AdapterBase {
    private final String sdkVersion;

    AdapterBase(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * getHandlers calls getFunctions, which calls this method, so overriding buildHandlerMap feeds
     * all three; the default map is empty and immutable.
     */
    public Map<String, AdapterHandler> buildHandlerMap() {
        return Collections.emptyMap();
    }

    public Map<String, AdapterHandler> getFunctions() {
        return buildHandlerMap();
    }

    public Map<String, ? extends AdapterHandler> getHandlers() {
        return getFunctions();
    }

    /**
     * resolveClass and getClassByName both end here, and by default every name yields null.
     */
    public Class findClass(String name) {
        return null;
    }

    public Class getClassByName(String name) {
        return findClass(name);
    }

    public Class resolveClass(String name) {
        return getClassByName(name);
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getVersion() {
        return getSdkVersion();
    }

    /**
     * Returns the constructor's version unless getSdkVersion or getVersion is overridden.
     */
    public String getIntegrationSdkVersion() {
        return getVersion();
    }

    public String getToken() {
        return null;
    }

    boolean isEnabled() {
        return true;
    }

    boolean isTrackingEnabled() {
        return isEnabled();
    }

    interface AdapterHandler {
        default Object handle(List<Object> args, CallContext context) {
            return null;
        }

        default Object invoke(List<Object> args, CallContext context) {
            return handle(args, context);
        }

        /**
         * This overload takes a HandlerContext, does not route to handle and returns null by
         * default.
         */
        default Object invoke(List<Object> args, HandlerContext context) {
            return null;
        }
    }
}
