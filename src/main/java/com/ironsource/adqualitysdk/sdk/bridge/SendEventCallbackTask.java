/*
 * Task that passes a JSON object to the callback of the SendEventsTask that created it;
 * SendEventsTask posts it through BridgeInvoker once the payload is built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SendEventCallbackTask extends Task2
{

    private SendEventsTask outer;
    private JSONObject object;

    public SendEventCallbackTask(SendEventsTask task, JSONObject result)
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
