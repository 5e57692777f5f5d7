/*
 * Deferred task that replays an attach or detach callback: run passes the owning listener's scope
 * and command, with the prepared argument list, to the chosen source.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AttachTask extends Task2 {
    private ViewAttachListener owner;
    private ArgumentSource source;
    private List mArgs;

    public AttachTask(ViewAttachListener owner, ArgumentSource argumentSource, List list) {
        this.owner = owner;
        this.source = argumentSource;
        this.mArgs = list;
    }

    @Override
    public final void run() {
        this.source.invoke(this.owner.scope, this.owner.command, this.mArgs);
    }
}
