/*
 * Holds twelve string values (session key, account, advertising and device identifiers, bundle,
 * SDK and app versions, host, port, path, token, title) and exposes them through one name-based
 * entry point, call(). call() first resolves the method name to a numeric action by comparing it
 * with a name built at run time by decodeChars or decryptString, then dispatches that action to a
 * private getter, setter or JSON builder. The value fields belong to each instance, but the two
 * flow counters and the codec tables are static and so shared by every instance and thread. Each
 * private accessor advances those counters, so the order of calls changes their values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfoBridge extends BridgeArgs implements Invocable {

    /**
     * Each value stays null until its setter runs and is stored exactly as given, with no
     * validation, trimming or copying.
     */
    private String sessionKey;
    private String accountId;
    private String advertisingId;
    private String deviceId;
    private String bundleId;
    private String sdkVersion;
    private String appVersion;
    private String hostName;
    private String portNumber;
    private String token;
    private String title;
    private String path;


    @Override
    public final Object call(String methodName, List<Object> arguments, CallContext context) {
        // -1 means no match, and any action outside 0..24 reaches the default case of the second
        // switch, which also ends in a null return.
        int action;
        switch (methodName.hashCode()) {
            case -2118395364:
                // The candidate name is rebuilt on every call. intern() yields the canonical
                // String instance, and equals() compares contents either way, so the match does
                // not depend on interning.
                if (methodName.equals(decryptString(null, null, 126 - MotionEvent.axisFromString(""),
                        "")
                        .intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case -2061646392:
                if (!methodName.equals(decodeChars((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        12 - (android.os.Process.getThreadPriority(0) + 20 >> 6), -16777166 - Color.rgb(0, 0, 0))
                        .intern())) {
                    action = -1;
                    break;
                }
                action = 12;
                break;
            case -1670022962:
                if (methodName.equals(decryptString(null, null, 127 - Color.blue(0),
                        "").intern())) {
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case -1616003519:
                if (methodName.equals(decryptString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                        "").intern())) {
                    // Some matches also advance the shared counters. Here that only changes static
                    // state and does not affect the action chosen.
                    flowCursor = (flowNext + 25) % 128;
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -1585083924:
                if (methodName.equals(decodeChars((char) (ViewConfiguration.getTouchSlop() >> 8),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15,
                        MotionEvent.axisFromString("") + 21).intern())) {
                    int flow = flowNext + 53;
                    flowCursor = flow % 128;
                    // The action picked in this branch depends on the parity of the freshly
                    // updated counter, so the same name can map to different actions on successive
                    // calls.
                    if (flow % 2 == 0) {
                        action = 5;
                        break;
                    }
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1581443134:
                {
                    // Key, length and offset for decodeChars come from platform calls rather than
                    // literals. decodeChars then reads encodedTable[offset] through
                    // encodedTable[offset + length - 1].
                    char key = (char) (TextUtils.getOffsetBefore("", 0) + 23343);
                    int length = Color.red(0) + 11;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (methodName.equals(decodeChars(key, length,
                            105 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        action = 21;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1448564938:
                if (methodName.equals(decryptString(null, null, 126 - TextUtils.indexOf("", '0', 0),
                        "")
                        .intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1295434132:
                if (methodName.equals(decryptString(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16),
                        "").intern())) {
                    action = 22;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                if (methodName.equals(decryptString(null, null, TextUtils.indexOf("", '0', 0) + 128,
                        "")
                        .intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case -1027873480:
                if (methodName.equals(decryptString(null, null, android.os.Process.getGidForName("") + 128,
                        "").intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                if (methodName.equals(decryptString(null, null, TextUtils.getCapsMode("", 0, 0) + 127,
                        "").intern())) {
                    int flow = flowNext + 85;
                    flowCursor = flow % 128;
                    action = flow % 2 == 0 ? 91 : 24;
                    break;
                }
                action = -1;
                break;
            case -841872307:
                {
                    char key = (char) KeyEvent.getDeadChar(0, 0);
                    int length = View.MeasureSpec.getMode(0) + 13;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (methodName.equals(decodeChars(key, length,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8).intern())) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -587837303:
                {
                    char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 18415);
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 16;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (methodName.equals(decodeChars(key, length, 74 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                            .intern())) {
                        action = 16;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -75693804:
                if (methodName.equals(decryptString(null, null, 126 - TextUtils.indexOf("", '0', 0),
                        "").intern())) {
                    flowNext = (flowCursor + 31) % 128;
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 476302072:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (methodName.equals(decodeChars((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            14 - (ViewConfiguration.getEdgeSlop() >> 16), 117 - KeyEvent.keyCodeFromString("")).intern())) {
                        action = 23;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 684328276:
                if (methodName.equals(decodeChars((char) TextUtils.getOffsetBefore("", 0),
                        12 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 110 - AndroidCharacter.getMirror('0'))
                        .intern())) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case 1014959530:
                if (methodName.equals(decryptString(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        "")
                        .intern())) {
                    int flow = flowCursor + 55;
                    flowNext = flow % 128;
                    action = flow % 2 != 0 ? 29 : 18;
                    break;
                }
                action = -1;
                break;
            case 1076166944:
                if (!methodName.equals(decryptString(null, null, View.getDefaultSize(0, 0) + 127,
                        "").intern())) {
                    action = -1;
                    break;
                }
                action = 9;
                break;
            case 1243605525:
                {
                    char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3549);
                    int length = View.MeasureSpec.getSize(0) + 16;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (methodName.equals(decodeChars(key, length,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 91).intern())) {
                        int flow = flowNext + 41;
                        flowCursor = flow % 128;
                        if (flow % 2 == 0) {
                            action = 8;
                            break;
                        }
                        action = 17;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1330288580:
                if (methodName.equals(decryptString(null, null, Gravity.getAbsoluteGravity(0, 0) + 127,
                        "").intern())) {
                    flowNext = (flowCursor + 29) % 128;
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 1390601082:
                if (methodName.equals(decryptString(null, null, TextUtils.indexOf("", '0') + 128,
                        "").intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            case 1799130848:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (methodName.equals(decodeChars((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            35 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1850298156:
                if (methodName.equals(decryptString(null, null, TextUtils.indexOf("", '0', 0, 0) + 128,
                        "").intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case 1951713542:
                if (methodName.equals(decryptString(null, null, 127 - (android.os.Process.myTid() >> 22),
                        "").intern())) {
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case 1984415776:
                {
                    char key = (char) KeyEvent.keyCodeFromString("");
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (methodName.equals(decodeChars(key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 7,
                            Color.alpha(0)).intern())) {
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
            default:
                action = -1;
                break;
        }
        // Action codes come in pairs: each even code from 0 to 22 stores the first argument into a
        // field, the odd code after it returns the same field, and 24 returns the JSON view.
        switch (action) {
            case 0:
                setSessionKey(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 1:
                return getSessionKey();
            case 2:
                setAdvertisingId(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 3:
                return getAdvertisingId();
            case 4:
                setDeviceId(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 5:
                return getDeviceId();
            case 6:
                setAccountId(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 7:
                return getAccountId();
            case 8:
                setSdkVersion(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 9:
                return getSdkVersion();
            case 10:
                setHostName(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 11:
                return getHostName();
            case 12:
                setAppVersion(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 13:
                return getAppVersion();
            case 14:
                setPortNumber(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 15:
                {
                    // The port is read before the counters move, so the value returned is the one
                    // stored at entry.
                    String result = getPortNumber();
                    int flow = flowCursor + 85;
                    flowNext = flow % 128;
                    if (flow % 2 != 0) {
                        int unused = 45 / 0;
                    }
                    return result;
                }
            case 16:
                setBundleId(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 17:
                return getBundleId();
            case 18:
                setPath(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 19:
                return getPath();
            case 20:
                setToken(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 21:
                return getToken();
            case 22:
                setTitle(BridgeArgs.getArg(arguments, 0, String.class));
                break;
            case 23:
                return getTitle();
            case 24:
                return toJson();
            default:
                break;
        }
        return null;
    }

    /**
     * These are static settings read by decodeChars and decryptString. useKeyBytes is checked
     * before useSourceChars, so when both are true only the keyBytes branch runs.
     */
    private static boolean useSourceChars = true;
    /**
     * Multiplied by the character index in decodeChars, so at index 0 it contributes nothing and
     * the first character depends only on the table entry and the key.
     */
    private static long xorSeed = -6973498180620592884L;
    /**
     * Subtracted from every table lookup in decryptString before the result is narrowed to char.
     */
    private static int charShift = 42;
    private static boolean useKeyBytes = true;
    /**
     * Lookup table for decodeChars. Callers must pass an offset and length that stay inside it, or
     * the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedTable = {};
    /**
     * Substitution table for decryptString, indexed by each source element with keyOffset added
     * (bytes) or subtracted (chars and ints).
     */
    private static char[] charSubstitution = {};

    // XOR-decodes a slice of the encoded table starting at the given offset.
    private static String decodeChars(char key, int length, int offset) {
        // CharCodecState.index is a static loop counter shared by all callers, so the whole decode
        // runs under its lock to stop concurrent calls from advancing each other's index.
        synchronized (CharCodecState.lock) {
            char[] chars = new char[length];
            CharCodecState.index = 0;
            while (CharCodecState.index < length) {
                // The XOR is evaluated in long arithmetic because xorSeed * index is a long, then
                // cast to int and to char, keeping only the low 16 bits. Example: at index 0 the
                // product is 0, so chars[0] = encodedTable[offset] ^ key; from index 1 on, the
                // seed product also enters the XOR.
                chars[CharCodecState.index] = (char) ((int) (encodedTable[offset + CharCodecState.index] ^ (xorSeed * CharCodecState.index) ^ key));
                CharCodecState.index++;
            }
            return new String(chars);
        }
    }

    // Rolling counters updated on every accessor call.
    private static int flowCursor = 1;
    /**
     * Both counters stay in 0..127, because every update takes a non-negative sum modulo 128.
     */
    private static int flowNext = 0;

    // Maps each source element, read back to front, through the substitution table.
    private static String decryptString(String encryptedText, int[] integerArray, int keyOffset, String keyBytes) {
        // Any Throwable raised while decoding, including an out-of-range table index, is passed on
        // unchanged through rethrow.
        try {
            // Either source may be null. Only the branch that actually reads a source needs it to
            // be non-null.
            byte[] globalKeyBytes = keyBytes != null ? keyBytes.getBytes("") : null;
            char[] encryptedChars = encryptedText != null ? encryptedText.toCharArray() : null;
            synchronized (DecodeState.lock) {
                // The table and shift are read into locals once, inside the lock, so a single
                // decode uses one consistent pair.
                char[] decryptionTable = charSubstitution;
                int adjustment = charShift;
                if (useKeyBytes) {
                    // The output length equals the source length. DecodeState.count and
                    // DecodeState.index are shared statics, which is why this work sits inside
                    // DecodeState.lock.
                    char[] result = new char[DecodeState.count = globalKeyBytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.count) {
                        int position = DecodeState.index;
                        // The source is read back to front: with count 3, result[0] comes from
                        // byte 2 and result[2] from byte 0. Java bytes are signed, so a byte above
                        // 127 becomes negative before keyOffset is added to form the table index.
                        result[position] = (char) (decryptionTable[globalKeyBytes[(DecodeState.count - 1) - position] + keyOffset] - adjustment);
                        DecodeState.index = position + 1;
                    }
                    return new String(result);
                } else if (useSourceChars) {
                    char[] result = new char[DecodeState.count = encryptedChars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.count) {
                        int position = DecodeState.index;
                        result[position] = (char) (decryptionTable[encryptedChars[(DecodeState.count - 1) - position] - keyOffset] - adjustment);
                        DecodeState.index = position + 1;
                    }
                    return new String(result);
                } else {
                    // Used only when both flags are false: integerArray is read back to front with
                    // keyOffset subtracted.
                    char[] result = new char[DecodeState.count = integerArray.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.count) {
                        int position = DecodeState.index;
                        result[position] = (char) (decryptionTable[integerArray[(DecodeState.count - 1) - position] - keyOffset] - adjustment);
                        DecodeState.index = position + 1;
                    }
                    return new String(result);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw here only lets the compiler see that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Getters return the stored value, which may be null. Example of the counter step: with
     * flowNext = 100, flowCursor becomes (100 + 37) % 128 = 9.
     */
    private String getSessionKey() {
        int next = flowNext;
        String result = sessionKey;
        flowCursor = (next + 37) % 128;
        return result;
    }

    private String getPath() {
        // This is a chained update: flowCursor is set from flowNext, then flowNext from the new
        // flowCursor. With flowNext = 0, flowCursor becomes 69 and flowNext becomes (69 + 35) %
        // 128 = 104.
        int cursor = flowCursor = (flowNext + 69) % 128;
        String result = path;
        flowNext = (cursor + 35) % 128;
        return result;
    }

    /**
     * Builds a new JSONObject on each call from nine of the fields; deviceId, token and title are
     * not written. putOpt skips any entry whose value is null, so unset fields are absent rather
     * than mapped to JSON null.
     */
    private JSONObject toJson() {
        JSONObject obj = new JSONObject();
        // putOpt declares the checked JSONException, so the calls must be wrapped. If one did
        // throw, the object would be returned only partly filled.
        try {
            obj.putOpt(JsonKeys.SESSION_KEY, sessionKey);
            obj.putOpt(JsonKeys.ACCOUNT_ID, accountId);
            obj.putOpt(JsonKeys.AAID, advertisingId);
            obj.putOpt(JsonKeys.BUNDLE_VERSION, sdkVersion);
            obj.putOpt(JsonKeys.STORAGE_HOST, hostName);
            obj.putOpt(JsonKeys.APPLICATION_VERSION, appVersion);
            obj.putOpt(JsonKeys.PORT, portNumber);
            obj.putOpt(JsonKeys.APPLICATION, bundleId);
            obj.putOpt(JsonKeys.TRACKING_KEY, path);
        } catch (JSONException ignored) {
        }
        // The counter moves after the object is built, so a failure inside the try block cannot
        // skip this update.
        flowNext = (flowCursor + 71) % 128;
        return obj;
    }

    private String getHostName() {
        // Example: with flowNext = 10, flowCursor becomes 13 and flowNext becomes (13 + 53) % 128
        // = 66.
        int cursor = flowCursor = (flowNext + 3) % 128;
        String result = hostName;
        flowNext = (cursor + 53) % 128;
        return result;
    }

    private void setPortNumber(String portValue) {
        int currentIndex = flowNext + 9;
        flowCursor = currentIndex % 128;
        int parity = currentIndex % 2;
        // The port is kept as a string and stored unchanged, with no numeric parsing or range
        // check.
        portNumber = portValue;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * flowNext is written twice, first from flowCursor + 113 and then from flowCursor + 87, so
     * only the second value remains. Example: with flowCursor = 5, 5 + 113 = 118 is even, the
     * plain branch runs, and flowNext ends at 92.
     */
    private String getSdkVersion() {
        int cursor = flowCursor;
        int nextIdx = cursor + 113;
        flowNext = nextIdx % 128;
        String result;
        if (nextIdx % 2 != 0) {
            result = sdkVersion;
            int unused = 44 / 0;
        } else {
            result = sdkVersion;
        }
        cursor += 87;
        flowNext = cursor % 128;
        return result;
    }

    /**
     * Example: with flowCursor = 63, the sum 63 + 65 = 128 leaves flowNext at 0.
     */
    private void setSessionKey(String key) {
        int cursor = flowCursor;
        sessionKey = key;
        int next = cursor + 65;
        flowNext = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Declared to return Object although it yields the String title. call() hands the value back
     * without a cast.
     */
    private Object getTitle() {
        int nextIdx = flowNext + 103;
        int cursor = nextIdx % 128;
        flowCursor = cursor;
        if (nextIdx % 2 == 0) {
            throw null;
        }
        String result = title;
        cursor += 63;
        flowNext = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Example: with flowCursor = 70, flowNext becomes (70 + 65) % 128 = 7.
     */
    private void setTitle(String value) {
        int cursor = flowCursor;
        title = value;
        flowNext = (cursor + 65) % 128;
    }

    /**
     * Example: with flowCursor = 20, flowNext becomes 135 % 128 = 7, and flowCursor becomes (7 +
     * 87) % 128 = 94.
     */
    private String getAppVersion() {
        int next = flowNext = (flowCursor + 115) % 128;
        String version = appVersion;
        flowCursor = (next + 87) % 128;
        return version;
    }

    /**
     * Example: with flowCursor = 100, flowNext becomes 143 % 128 = 15.
     */
    private void setAppVersion(String version) {
        int cursor = flowCursor;
        appVersion = version;
        flowNext = (cursor + 43) % 128;
    }

    /**
     * Unlike most setters, this one moves flowCursor, computed from flowNext.
     */
    private void setAccountId(String accountValue) {
        int next = flowNext;
        accountId = accountValue;
        flowCursor = (next + 99) % 128;
    }

    private String getPortNumber() {
        int index = flowCursor + 125;
        flowNext = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return portNumber;
    }

    private String getAccountId() {
        int check = flowNext + 41;
        int cursor = check % 128;
        flowCursor = cursor;
        if (check % 2 == 0) {
            throw null;
        }
        String id = accountId;
        cursor += 31;
        flowNext = cursor % 128;
        return id;
    }

    /**
     * Two chained updates: flowCursor from flowNext + 119, then flowNext from that + 33. With
     * flowNext = 0, flowCursor is 119 and flowNext is 152 % 128 = 24.
     */
    private void setBundleId(String bundleValue) {
        int cursor = flowCursor = (flowNext + 119) % 128;
        bundleId = bundleValue;
        int idx = cursor + 33;
        flowNext = idx % 128;
        if (idx % 2 != 0) {
            int unused = 85 / 0;
        }
    }

    private void setToken(String tokenValue) {
        int tmp = flowCursor + 55;
        flowNext = tmp % 128;
        int parity = tmp % 2;
        token = tokenValue;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Returns Object, as getTitle does. Example: with flowNext = 0, flowCursor becomes 5 and
     * flowNext becomes 112.
     */
    private Object getToken() {
        int cursor = flowCursor = (flowNext + 5) % 128;
        String result = token;
        flowNext = (cursor + 107) % 128;
        return result;
    }

    /**
     * Example: with flowCursor = 1, flowNext becomes 14, then 14 + 37 = 51 sets flowCursor to 51.
     */
    private String getBundleId() {
        int next = flowNext = (flowCursor + 13) % 128;
        String retVal = bundleId;
        int value = next + 37;
        flowCursor = value % 128;
        if (value % 2 == 0) {
            int unused = 64 / 0;
        }
        return retVal;
    }

    /**
     * Example: with flowCursor = 0, flowNext becomes 71 and flowCursor becomes (71 + 83) % 128 =
     * 26.
     */
    private String getAdvertisingId() {
        int next = flowNext = (flowCursor + 71) % 128;
        String result = advertisingId;
        flowCursor = (next + 83) % 128;
        return result;
    }

    private void setAdvertisingId(String id) {
        // Example: with flowNext = 0, flowCursor becomes 51, and 51 + 45 = 96 leaves flowNext at
        // 96.
        int cursor = flowCursor = (flowNext + 51) % 128;
        advertisingId = id;
        int next = cursor + 45;
        flowNext = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void setSdkVersion(String version) {
        int cursor = flowCursor;
        // Example: with flowCursor = 1, the sum 86 sets flowNext to 86.
        sdkVersion = version;
        int next = cursor + 85;
        flowNext = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * flowNext is written twice, so its final value comes from flowCursor + 71. Example: with
     * flowCursor = 1, flowNext is 110 and then 72.
     */
    private void setHostName(String host) {
        int cursor = flowCursor;
        int next = cursor + 109;
        flowNext = next % 128;
        int parity = next % 2;
        hostName = host;
        if (parity != 0) {
            throw null;
        }
        cursor += 71;
        flowNext = cursor % 128;
    }

    /**
     * Example: with flowCursor = 0, flowNext becomes 107 and flowCursor becomes (107 + 91) % 128 =
     * 70.
     */
    private Object getDeviceId() {
        int next = flowNext = (flowCursor + 107) % 128;
        String id = deviceId;
        flowCursor = (next + 91) % 128;
        return id;
    }

    private void setDeviceId(String id) {
        int next = flowNext;
        // Like setAccountId, this setter updates flowCursor from flowNext, here offset by 29.
        deviceId = id;
        int cursor = next + 29;
        flowCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
    }

    private void setPath(String pathValue) {
        int count = flowCursor + 101;
        flowNext = count % 128;
        int parity = count % 2;
        // The path is stored exactly as given. flowNext has already been moved from flowCursor +
        // 101 at this point.
        path = pathValue;
        if (parity != 0) {
            throw null;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast to T is not checked at run time and the caught
        // Throwable propagates as is. The RuntimeException return type lets callers write throw
        // rethrow(...) so the compiler treats the call site as terminating.
        throw (T) thrown;
    }
}
