/*
 * Keeps the argument list, function, scope and callback it is given. execute evaluates the
 * function in that scope with the callback and the list. The list is the caller's own object, so
 * changes made before execute runs are seen.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

/** Runs a script function with the arguments gathered for it. */
final class WebViewBridgeFunctions$4 implements ScriptHandlerRecord {
    private final ArrayList args;
    private final ArgumentSource function;
    private final Scope scope;
    private final JsonCallback callback;

    WebViewBridgeFunctions$4(ArrayList args, ArgumentSource function, Scope scope, JsonCallback callback) {
        this.args = args;
        this.function = function;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        function.evaluate(scope, callback, args);
    }
}
