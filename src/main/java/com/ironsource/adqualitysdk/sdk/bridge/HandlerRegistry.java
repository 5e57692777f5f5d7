/*
 * A process-wide singleton list of records; executeAll calls execute on each one in registration
 * order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The script handlers that are registered, run together by {@link #executeAll()}. */
final class HandlerRegistry {
    private static final HandlerRegistry INSTANCE = new HandlerRegistry();
    /**
     * Copy-on-write, so a record may register or unregister during executeAll; the running loop
     * still sees the list as it was when it began.
     */
    private final List<ScriptHandlerRecord> records = new CopyOnWriteArrayList<>();

    static HandlerRegistry getInstance() {
        return INSTANCE;
    }

    void register(ScriptHandlerRecord record) {
        records.add(record);
    }

    void unregister(ScriptHandlerRecord record) {
        records.remove(record);
    }

    void executeAll() {
        for (ScriptHandlerRecord record : records) {
            record.execute();
        }
    }
}
