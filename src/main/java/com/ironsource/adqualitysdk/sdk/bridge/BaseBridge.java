/*
 * BaseBridge redirects AdapterBase's lookups to its own hooks: getHandlers returns createHandlers
 * and findClass returns classFor, so a subclass fills those two. invoke looks up a handler by name
 * and calls its handle method with the given arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** An adapter whose script functions are {@link Handler2}s, called by name through {@link #invoke}. */
abstract class BaseBridge extends AdapterBase {
    /**
     * Passes a null version, so getSdkId and the other version getters return null.
     */
    BaseBridge() {
        this(null);
    }

    BaseBridge(String sdkVersion) {
        super(sdkVersion);
    }

    public Map<String, Handler2> createHandlers() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, ? extends AdapterHandler> getHandlers() {
        return createHandlers();
    }

    public Class classFor(String name) {
        return null;
    }

    @Override
    public Class findClass(String name) {
        return classFor(name);
    }

    public Class findClassByName(String name) {
        return findClass(name);
    }

    public String getSdkId() {
        return getSdkVersion();
    }

    public String getSdkVersionString() {
        return getSdkVersion();
    }

    public Object invoke(String name, List<Object> args, InvokeContext context) {
        // An unknown name returns null rather than throwing, and a mapped handler that returns
        // null looks the same to the caller.
        AdapterHandler handler = getHandlers().get(name);
        return handler == null ? null : handler.handle(args, context);
    }

    static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return BridgeArgs.getArg(args, index, type);
    }

    /**
     * getField finds only public fields; a missing field or an access failure returns null.
     */
    static Object readStaticField(Class owner, String name) {
        try {
            return owner.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    interface Handler2 extends AdapterHandler {
        @Override
        default Object handle(List<Object> args, CallContext context) {
            return null;
        }

        default Object apply(List<Object> args, CallContext context) {
            return handle(args, context);
        }

        @Override
        default Object invoke(List<Object> args, CallContext context) {
            return handle(args, context);
        }
    }
}
