/*
 * Runs on EventReporter's handler thread to assemble a send payload. It asks the reporter for base
 * JSON without device info, then attaches the stored event array under one key. It then posts a
 * SendEventCallbackTask through BridgeInvoker so the callback receives the result. A failed put is
 * logged, and the callback still gets the object as it stood before the failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendEventsTask extends Task2
{
    private EventReporter outer;
    /**
     * Passed unchanged as the second argument of buildInfo.
     */
    private boolean flag;
    private JSONArray jsonArray;
    /**
     * Package-visible so that SendEventCallbackTask can invoke it.
     */
    final EventReporter.EventCallback callback;

    public SendEventsTask(EventReporter reporter, boolean flag, JSONArray events, EventReporter.EventCallback callback)
    {
        outer = reporter;
        this.flag = flag;
        jsonArray = events;
        this.callback = callback;
    }

    /**
     * Static counters shared by every SendEventsTask, kept in the range 0 to 127 and rewritten in
     * execute.
     */
    private static int stateA = 1;
    private static int stateB;
    private static int _xorSalt = 165;

    // Decodes a string by shifting, rotating and optionally reversing its characters.
    private static String decodeString(boolean cidBound, int length, String encoded,int limit,int offset){
        char[] decoded =(encoded!=null?encoded.toCharArray():(char[])null);

        synchronized (DecodeState.lock){
            char[] result  = new char[length];
            DecodeState.index = 0;
            while(DecodeState.index<length){
                DecodeState.current=decoded[DecodeState.index];
                result[DecodeState.index] =
                        (char) (DecodeState.current + offset);
                result[DecodeState.index] -= _xorSalt;
                DecodeState.index++;
            }
            // limit must not exceed length, or the array copies run out of range.
            if (limit > 0) {
                DecodeState.shift = limit;
                char[] decodedTmp = new char[length];
                System.arraycopy(result, 0, decodedTmp, 0, length);
                System.arraycopy(decodedTmp, 0, result, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(decodedTmp, DecodeState.shift, result, 0, length - DecodeState.shift);
            }
            if (cidBound) {
                char[] decodedC = new char[length];
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    decodedC[DecodeState.index] = result[(length - DecodeState.index) - 1];
                }
                result = decodedC;
            }
            return new String(result);
        }
    }

    @Override
    public final void execute()
    {
        stateB = (stateA + 65) % 128;
        JSONObject object;
        EventReporter reporter = outer;
        boolean flag2 = flag;
        // withDeviceInfo is false, so buildInfo skips addDeviceInfo for this payload.
        object = reporter.buildInfo(null, flag2, false, false);
        try
        {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String key2 = decodeString(false,
                    6 - Color.alpha(0),
                    "",
                    5 - ((elapsedRealtime < 0)
                            ? -1
                            : ((elapsedRealtime == 0) ? 0 : 1)),
                    ( TextUtils.indexOf("","")
                            + 275)).intern();
            JSONArray jsonArray = this.jsonArray;
            // The event array is stored as given, under a single key.
            object.put(key2, jsonArray);
        } catch (JSONException j){
            String descriptor17 = decodeString(true,
                    24 + Process.getGidForName(""),
                    "",
                    23 - View.MeasureSpec.makeMeasureSpec( 0, 0),
                    268 + (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            String key1 = descriptor17.intern();
            String descriptor18 = decodeString(false,
                    24 - View.MeasureSpec.getMode( 0),
                    "",
                    10 + (ViewConfiguration.getTapTimeout() >> 16),
                    263 - Color.alpha(0));
            String message = descriptor18.intern();

            Logger.error(key1, message, j);
        }
        // Posted after both the success path and the JSONException path, so the callback gets the
        // object in either case.
        BridgeInvoker.post(new SendEventCallbackTask(this, object));
        int next = stateB + 105;
        stateA = next % 128;
        if (next % 2 == 0) {
            int trap = (37 / 0);
        }
    }

}
