package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

/** A function of a server script: its name, its parameter list and its body. */
final class ArgumentSource {
    private final String name;
    private final String params;
    private final JSONObject body;

    ArgumentSource(String name, String params, JSONObject body) {
        this.name = name;
        this.params = params;
        this.body = body;
    }

    CharSequence getName() {
        return name;
    }

    /** Runs the function; without a script body it yields no value. */
    ValueHolder evaluate(Scope scope, JsonCallback callback, List args) {
        return new ValueHolder(null);
    }

    ValueHolder invoke(Scope scope, JsonCallback callback, List args) {
        return evaluate(scope, callback, args);
    }

    void invoke(Scope scope, CommandContext command, List args) {
    }
}
