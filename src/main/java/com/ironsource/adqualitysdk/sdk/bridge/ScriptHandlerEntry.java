/*
 * Record that invokes a stored argument source with its scope and command. execute puts this entry
 * at index 0 of the stored argument list for the call and removes it afterwards, so later calls
 * see the list as before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptHandlerEntry implements ScriptHandlerRecord {
    private CommandContext command;
    private List mArgs;
    private ArgumentSource method;
    private Scope scope;

    public ScriptHandlerEntry(List list, ArgumentSource argumentSource, Scope scope2, CommandContext commandContext) {
        this.mArgs = list;
        this.method = argumentSource;
        this.scope = scope2;
        this.command = commandContext;
    }

    @Override
    public final void execute() {
        this.mArgs.add(0, this);
        this.method.invoke(this.scope, this.command, this.mArgs);
        this.mArgs.remove(0);
    }
}
