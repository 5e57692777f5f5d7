/*
 * A single unit of work that callers run through execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

interface ScriptHandlerRecord {
    void execute();
}
