/*
 * Exposes static and instance functions that a script bridge calls with positional argument lists,
 * mostly forwarding to singletons such as SessionManager2, DeviceInfoProvider, EventDispatcher2
 * and FeatureGate, or to the JsonCallback passed in. Arguments are read with getArg from
 * BridgeArgs, so each method fixes the meaning of every list index. registerCallback wraps a
 * script function as a JsonHandler, so later events run that function in the scope captured at
 * registration. decodeString builds strings from a per-class character table under a lock it
 * shares with other bridge classes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class AdQualityFunctions extends BridgeArgs {

    /**
     * Single source of DeviceInfo for getSessionTime and getDeviceInfoJson, so both report from
     * the same provider.
     */
    private static DeviceInfo getSessionInfo() {
        return DeviceInfoProvider.getInstance().getDeviceInfo();
    }

    public static JSONObject getSessionJson() {
        return SessionManager2.getInstance().getData().getJson();
    }

    public static boolean isAdQualityEnabled() {
        return SessionManager2.getInstance().isReady();
    }

    public static double getNumericSetting() {
        return SessionManager2.getInstance().getScore();
    }

    public static boolean getFlagSetting() {
        return SessionManager2.getInstance().isActive();
    }

    public static String getConfigString() {
        return SessionManager2.getInstance().getData().getSessionName();
    }

    public static JSONObject getConfigObject() {
        return SessionManager2.getInstance().getData().getRawJson();
    }

    public static AdInfoBridge createAdInfoBridge() {
        return new AdInfoBridge();
    }

    public static SessionInfo createSessionInfo() {
        return new SessionInfo();
    }

    public static SessionPayload createSessionPayload() {
        return new SessionPayload();
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static JSONObject getSdkInfoJson() {
        return JsonUtils.copy(SessionManager2.getInstance().getRawJson());
    }

    public static long getSessionTime() {
        return getSessionInfo().getStartTime();
    }

    public static Activity getCurrentActivity() {
        return EventDispatcher2.getInstance().getActivity();
    }

    /**
     * Argument 0 is the event type and argument 1 its JSON data, handed to callback.dispatch in
     * that order; there is no result, so null is returned to the script.
     */
    public static Object sendEvent(JsonCallback callback, List<Object> args) {
        final String eventType = getArg(args, 0, String.class);
        final JSONObject eventData = getArg(args, 1, JSONObject.class);
        callback.dispatch(eventType, eventData);
        return null;
    }

    public static Object getContext(JsonCallback callback) {
        return callback.getContext();
    }

    /**
     * When argument 0 resolves to null, the callback's handler is left as it was and nothing is
     * registered.
     */
    public final Object registerCallback(
            final JsonCallback callback,
            List<Object> args,
            final Scope scope) {

        final ArgumentSource dqFunction = getArg(args, 0, ArgumentSource.class);
        if (dqFunction != null) {
            callback.setCallback(new JsonHandler() {
                @Override
                public JSONObject invoke(String event, JSONObject data) {
                    // The event and data are passed as the script function's first two arguments;
                    // its value is cast to JSONObject, so a function returning anything else fails
                    // with ClassCastException when the event fires.
                    List<Object> params = Arrays.<Object>asList(event, data);
                    return (JSONObject) dqFunction.evaluate(scope, callback, params).getValue();
                }
            });
        }
        return null;
    }

    public static String getMessage(JsonCallback callback) {
        return callback.getMethodFinder().describe();
    }

    public static String getRequestId(JsonCallback callback) {
        return callback.getDispatcher().getHost();
    }

    public static String getStringParam(JsonCallback callback) {
        return callback.getDispatcher().getName();
    }

    public static String getStringValue(JsonCallback callback) {
        return callback.getDispatcher().getToken();
    }

    public static long getTimestamp() {
        return DeviceInfo2.getCurrentTime();
    }

    public static String getAdTypeName(List<Object> slots) {
        // Argument 0 is unboxed from Integer into an int, so a null argument throws
        // NullPointerException here.
        int key = getArg(slots, 0, Integer.class);
        ISAdQualityAdType adType = ISAdQualityAdType.fromInt(key);
        // toLowerCase() with no locale uses the device default locale.
        return adType.name().toLowerCase();
    }

    public final Object dispatchEvent(List<Object> args) {
        String name = getArg(args, 0, String.class);
        List<Object> slots = getListArg(args, 1);
        // When FeatureGate has no reporter, the event is dropped without error.
        MediationReporter reporter = FeatureGate.getInstance().getReporter();
        if (reporter != null) {
            reporter.report(name, slots);
        }
        return null;
    }

    public static JSONObject getParamsJson(JsonCallback callback) {
        return callback.getJson();
    }

    public static AdInfoBridge2 createAdInfoBridge2() {
        return new AdInfoBridge2();
    }

    /**
     * Logs argument 0 through TraceSink.d under a tag produced by decodeString; the call's
     * arguments come from platform calls rather than literals.
     */
    public static Object setSetting(List<Object> slots) {
        float maxVolume = AudioTrack.getMaxVolume();
        String tag = decodeString((char) (45924 - (byte) KeyEvent.getModifierMetaStateMask()),
                TextUtils.getOffsetAfter("", 0) + 12,
                1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
        TraceSink.d(tag, getArg(slots, 0, String.class));
        return null;
    }

    public static String getCallbackName(JsonCallback callback) {
        return callback.getDispatcher().getVersion();
    }

    public static Object getCallbackObject(JsonCallback callback) {
        return callback.getDispatcher();
    }

    /**
     * Argument 0 is the key looked up in the current session data.
     */
    public static Object getConfigValue(List<Object> args) {
        String key = getArg(args, 0, String.class);
        return SessionManager2.getInstance().getData().getValue(key);
    }

    /**
     * Width, height, start time and end time are passed to JsonUtils.buildTimings in that order.
     */
    public static JSONObject getDeviceInfoJson() {
        DeviceInfo info = getSessionInfo();
        return JsonUtils.buildTimings(
                info.getWidth(), info.getHeight(),
                info.getStartTime(), info.getEndTime());
    }

    /**
     * Multiplier applied to each character index in decodeString.
     */
    private static long cipherSeed = 723373940113802113L;
    /**
     * decodeString reads this table from cipherPosition onward, so it must hold at least
     * cipherPosition plus cipherLength entries, or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] cipherChars = {};

    // Decodes a string from the cipher table
    private static String decodeString(char cipherOffset, int cipherLength, int cipherPosition) {
        // CharCodecState.position is a shared static index that ListFunctions uses too, so the
        // lock keeps concurrent decodes from advancing each other's index.
        synchronized (CharCodecState.lock) {
            char[] value = new char[cipherLength];
            CharCodecState.position = 0;
            while (CharCodecState.position < cipherLength) {
                // Each output character is the table entry XOR the offset XOR (index times seed),
                // cut to 16 bits by the char cast; at index 0 the product is 0, so the first
                // character is just the table entry XOR the offset.
                value[CharCodecState.position] = (char) (cipherChars[cipherPosition + CharCodecState.position] ^ (cipherOffset ^ (((long) CharCodecState.position) * cipherSeed)));
                CharCodecState.position++;
            }
            return new String(value);
        }
    }
}
