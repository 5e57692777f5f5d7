package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DispatchTask extends Task2 {
    private ListenerProxy callback;
    private List mArgs;

    public DispatchTask(ListenerProxy nxCallback, List list) {
        this.callback = nxCallback;
        this.mArgs = list;
    }

    @Override
    public final void run() {
        this.callback.listener.invoke(this.callback.scope, this.callback.command, this.mArgs);
    }
}
