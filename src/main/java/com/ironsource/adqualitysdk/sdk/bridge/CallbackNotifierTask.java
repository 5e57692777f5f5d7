/*
 * Task that, when executed, passes the JSON result it was built with to the callback held by the
 * GenerateEventTask that created it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CallbackNotifierTask extends Task2
{
    private GenerateEventTask outer;
    private JSONObject object;

    public CallbackNotifierTask(GenerateEventTask task, JSONObject result)
    {
        outer = task;
        object = result;
    }

    @Override
    public final void execute()
    {
        outer.callback.onEventGenerated(object);
    }
}
