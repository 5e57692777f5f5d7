/*
 * Wraps an AdEventListener so that each ad callback first fills shared fields into the event JSON,
 * then logs it, then forwards it. Every onAd* method runs the same chain: addCommonFields puts a
 * tracking id from the subclass's getTrackingId and a device id into the object when they are
 * absent, logEvent writes an info line tagged with the concrete class name, and getDelegate
 * supplies the target. While no delegate is set, getDelegate falls back to a no-op listener. The
 * static counters flowState and flowSeed are rewritten on every call and shared by all instances,
 * and the two string decoders share static buffers guarded by their lock objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject delegate for {@link AdEventListener} interface.
 * Adds common fields to the event data before passing it to the wrapped delegate listener
 * and logs every event under the name of the concrete listener class.
 */
public abstract class DelegatingEventListener<K, T> implements AdEventListener<K, T> {

    // control flow counters: flowState is kept even and flowSeed odd, so the odd branches are never taken
    private static int flowState;

    /**
     * Selects the byte-input path of decodeString; while it is true, that path runs and the char
     * and int paths are skipped.
     */
    private static boolean useBytes = true;

    private static int flowSeed = 1;

    /**
     * Subtracted from each looked-up table entry in decodeString to give the output character.
     */
    private static int charOffset = 48;

    private static boolean useChars = true;

    /**
     * Lookup table indexed by decodeString; every shifted code must fall inside its bounds.
     */
    private static char[] alphabet = {};

    /**
     * Subkeys for decodeInts, which reads indexes 0 to 17, so the array needs at least 18 entries.
     */
    private static int[] cipherKeys = {};

    /**
     * Target of forwarded events; may be null, in which case getDelegate substitutes noOpDelegate.
     */
    private AdEventListener<K, T> delegate;

    /**
     * Per-instance fallback that ignores every event, so forwarding needs no null check.
     */
    private AdEventListener<K, T> noOpDelegate = new NoOpEventListener();

    /**
     * Accepts null, which sends later events to the no-op fallback; the new delegate only sees
     * events forwarded after the assignment.
     */
    public final void setDelegate(final AdEventListener<K, T> delegate) {
        flowState = (flowSeed + 83) % 128;
        this.delegate = delegate;
        flowSeed = (flowState + 17) % 128;
    }

    @Override
    public final void onAdShown(final JSONObject eventData, K adView, T ad) {
        flowSeed = (flowState + 117) % 128;
        // The returned object is eventData itself, filled in place, so the caller's JSON also
        // gains the common fields.
        JSONObject json = addCommonFields(eventData, ad);
        logEvent(decodeString(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, null,
                "").intern(), json);
        // Forwarding comes after logging, so an exception thrown by the delegate does not suppress
        // the log line.
        getDelegate().onAdShown(json, adView, ad);
        flowState = (flowSeed + 35) % 128;
    }

    @Override
    public final void onAdClicked(final JSONObject eventData, K adView, T ad) {
        flowState = (flowSeed + 101) % 128;
        JSONObject json = addCommonFields(eventData, ad);
        logEvent(decodeString(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null,
                "").intern(), json);
        getDelegate().onAdClicked(json, adView, ad);
        flowState = (flowSeed + 1) % 128;
    }

    @Override
    public void onAdClosed(final JSONObject eventData, K adView, T ad) {
        final JSONObject json;
        final int eventNameIndex;
        int state = flowSeed + 53;
        flowState = state % 128;
        // Both branches build the same JSON and differ only in the decodeString index;
        // KeyEvent.normalizeMetaState(0) is 0, giving 0 here and 127 in the else branch.
        if (state % 2 != 0) {
            json = addCommonFields(eventData, ad);
            eventNameIndex = KeyEvent.normalizeMetaState(0) * 17;
        } else {
            json = addCommonFields(eventData, ad);
            eventNameIndex = KeyEvent.normalizeMetaState(0) + 127;
        }
        logEvent(decodeString(eventNameIndex, null, null, "").intern(), json);
        getDelegate().onAdClosed(json, adView, ad);
    }

    @Override
    public final void onAdResult(final JSONObject eventData, K adView, Object result, T ad) {
        flowSeed = (flowState + 23) % 128;
        JSONObject json = addCommonFields(eventData, ad);
        logEvent(decodeString(127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), null, null,
                "").intern(), json);
        getDelegate().onAdResult(json, adView, result, ad);
        flowSeed = (flowState + 19) % 128;
    }

    /**
     * Reads the field once into a local so the null test and the returned value refer to the same
     * listener even if setDelegate runs meanwhile.
     */
    private AdEventListener<K, T> getDelegate() {
        int state = (flowState + 13) % 128;
        flowSeed = state;
        AdEventListener<K, T> current = delegate;
        if (current != null) {
            state += 49;
            flowState = state % 128;
            if (state % 2 != 0) {
                int unreachable = 34 / 0;
            }
            return current;
        }
        return noOpDelegate;
    }

    /**
     * Mutates and returns the same eventData, which must not be null; subclasses decide the
     * tracking id per ad through getTrackingId.
     */
    private JSONObject addCommonFields(final JSONObject eventData, T ad) {
        int state = flowState + 99;
        flowSeed = state % 128;
        int parity = state % 2;
        fieldsAdded: {
            try {
                if (parity != 0) {
                    // has() is checked first so a caller-supplied tracking id or device id is kept
                    // rather than overwritten.
                    if (!eventData.has(JsonKeys.TRACKING_ID)) {
                        eventData.put(JsonKeys.TRACKING_ID, getTrackingId(ad));
                    }
                    if (!eventData.has(JsonKeys.DEVICE_ID)) {
                        eventData.put(JsonKeys.DEVICE_ID, DeviceInfo2.getDeviceId());
                        break fieldsAdded;
                    }
                    // Returning here skips the counter update at the end of the method; only the
                    // labelled break path reaches it.
                    return eventData;
                }
                eventData.has(JsonKeys.TRACKING_ID);
            } catch (JSONException e) {
                // A JSONException from put is logged with two decoded strings and swallowed;
                // eventData is returned and may hold the tracking id without the device id.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Logger.error(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null, null,
                        "").intern(),
                        decodeString(Color.argb(0, 0, 0, 0) + 127, null, null,
                        "").intern(), e);
                return eventData;
            }
            throw null;
        }
        flowState = (flowSeed + 123) % 128;
        return eventData;
    }

    @Override
    public final void onAdLoaded(final JSONObject eventData, K adView, T ad) {
        int state = flowSeed + 105;
        flowState = state % 128;
        JSONObject json;
        int eventNameIndex;
        if (state % 2 != 0) {
            json = addCommonFields(eventData, ad);
            eventNameIndex = 5 << (ViewConfiguration.getLongPressTimeout() << 77);
        } else {
            json = addCommonFields(eventData, ad);
            eventNameIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
        }
        logEvent(decodeString(eventNameIndex, null, null, "").intern(), json);
        getDelegate().onAdLoaded(json, adView, ad);
        flowState = (flowSeed + 7) % 128;
    }

    @Override
    public void onAdFailed(final JSONObject eventData, K adView, T ad) {
        int state = flowSeed + 17;
        flowState = state % 128;
        JSONObject json;
        int eventNameIndex;
        if (state % 2 != 0) {
            json = addCommonFields(eventData, ad);
            // PointF.length(0, 1) is 1, so this branch yields 118 - 1 = 117, while the else
            // branch's zero length yields 0 + 127 = 127.
            float length = PointF.length(0.0F, 1.0F);
            eventNameIndex = 118 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        } else {
            json = addCommonFields(eventData, ad);
            float length = PointF.length(0.0F, 0.0F);
            eventNameIndex = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
        }
        logEvent(decodeString(eventNameIndex, null, null, "").intern(), json);
        getDelegate().onAdFailed(json, adView, ad);
        flowState = (flowSeed + 93) % 128;
    }

    @Override
    public final void onAdRequested(final JSONObject eventData, K adView, Object requestUrl, T ad) {
        int state = flowSeed + 123;
        flowState = state % 128;
        JSONObject json;
        int eventNameIndex;
        if (state % 2 != 0) {
            json = addCommonFields(eventData, ad);
            // Color.green(0) is 0, so the index is 27 here and 127 in the else branch.
            eventNameIndex = Color.green(0) + 27;
        } else {
            json = addCommonFields(eventData, ad);
            eventNameIndex = 127 - Color.green(0);
        }
        logEvent(decodeString(eventNameIndex, null, null, "").intern(), json);
        getDelegate().onAdRequested(json, adView, requestUrl, ad);
    }

    // decrypts pairs of ints as 64-bit blocks with a 16-round Feistel network
    private static String decodeInts(int[] data, int length) {
        // Locks on IntCipher because position, left and right are static fields reused by every
        // call.
        synchronized (IntCipher.lock) {
            char[] block = new char[4];
            // Two chars come out per input int, so the caller's length must not exceed twice
            // data.length, and data must hold an even number of ints since each step reads
            // data[index + 1].
            char[] result = new char[data.length << 1];
            // Works on a clone so the paired reverseKeys calls around each block leave the shared
            // cipherKeys array untouched.
            int[] keys = cipherKeys.clone();
            IntCipher.position = 0;
            while (true) {
                int index = IntCipher.position;
                if (index >= data.length) {
                    return new String(result, 0, length);
                }
                int first = data[index];
                char high1 = block[0] = (char) (first >> 16);
                char low1 = block[1] = (char) first;
                char high2 = block[2] = (char) (data[index + 1] >> 16);
                index++;
                char low2 = block[3] = (char) data[index];
                // Each int pair is split into four 16-bit chars and rejoined into the 32-bit left
                // and right halves of one block.
                IntCipher.left = (high1 << 16) + low1;
                IntCipher.right = (high2 << 16) + low2;
                IntCipher.reverseKeys(keys);
                // Each of the 16 rounds XORs left with the round key, passes it through
                // roundFunction, XORs that into right, and swaps the halves.
                for (int round = 0; round < 16; round++) {
                    int mixed = IntCipher.roundFunction(IntCipher.left ^= keys[round]) ^ IntCipher.right;
                    int previousLeft = IntCipher.left;
                    IntCipher.left = mixed;
                    IntCipher.right = previousLeft;
                }
                // Undoes the last round's swap, then XORs right with keys[16] and left with
                // keys[17].
                int lastLeft = IntCipher.left;
                int swappedLeft = IntCipher.left = IntCipher.right;
                IntCipher.right = lastLeft;
                int newRight = lastLeft ^ keys[16];
                IntCipher.right = newRight;
                int newLeft = swappedLeft ^ keys[17];
                IntCipher.left = newLeft;
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                IntCipher.reverseKeys(keys);
                int offset = IntCipher.position;
                // The block lands at 2 * position; for a four-int input, position goes 0 then 2,
                // filling result chars 0 to 3 and then 4 to 7.
                result[offset << 1] = block[0];
                result[(offset << 1) + 1] = block[1];
                result[(offset << 1) + 2] = block[2];
                result[(offset << 1) + 3] = block[3];
                IntCipher.position = offset + 2;
            }
        }
    }

    /**
     * Logs at info level with a decoded tag, a message made of the concrete subclass name, a
     * string from decodeInts and the event name, and the enriched JSON attached, so each line
     * shows which subclass reported the event.
     */
    private void logEvent(final String eventName, final JSONObject json) {
        float complexToFloat = TypedValue.complexToFloat(0);
        Logger.info(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null, null,
                "").intern(),
                getClass().getName() + decodeInts(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 4).intern() + eventName,
                json);
        flowSeed = (flowState + 43) % 128;
    }

    // maps each code, read from the end, through the alphabet table
    private static String decodeString(int offset, String charText, int[] codes, String byteText) {
        // Any Throwable, checked exceptions from getBytes included, goes to rethrow so it
        // propagates unchanged without a throws clause.
        try {
            byte[] bytes = byteText != null ? byteText.getBytes("") : null;
            char[] chars = charText != null ? charText.toCharArray() : null;
            String decoded;
            // StringDecoder.length and index are static and shared, so the whole decode runs under
            // its lock.
            synchronized (StringDecoder.lock) {
                char[] table = alphabet;
                int shift = charOffset;
                // Exactly one input is used: bytes while useBytes is set, else chars while
                // useChars is set, else the int codes; the unused inputs may be null.
                if (useBytes) {
                    char[] out = new char[StringDecoder.length = bytes.length];
                    StringDecoder.index = 0;
                    while (StringDecoder.index < StringDecoder.length) {
                        int position = StringDecoder.index;
                        int last = StringDecoder.length - 1;
                        int current = StringDecoder.index;
                        // Reads the input from its end and adds offset before the lookup; for
                        // bytes {2, 5}, offset 3 and shift 48, out[0] is table[8] - 48 and out[1]
                        // is table[5] - 48.
                        out[position] = (char) (table[bytes[last - current] + offset] - shift);
                        StringDecoder.index = current + 1;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[StringDecoder.length = chars.length];
                    StringDecoder.index = 0;
                    while (StringDecoder.index < StringDecoder.length) {
                        int position = StringDecoder.index;
                        int last = StringDecoder.length - 1;
                        int current = StringDecoder.index;
                        // The char and int paths subtract offset instead of adding it, and also
                        // read their input in reverse.
                        out[position] = (char) (table[chars[last - current] - offset] - shift);
                        StringDecoder.index = current + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[StringDecoder.length = codes.length];
                StringDecoder.index = 0;
                while (StringDecoder.index < StringDecoder.length) {
                    int position = StringDecoder.index;
                    int last = StringDecoder.length - 1;
                    int current = StringDecoder.index;
                    out[position] = (char) (table[codes[last - current] - offset] - shift);
                    StringDecoder.index = current + 1;
                }
                decoded = new String(out);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onAdError(final JSONObject eventData, K adView, Object error, T ad) {
        int state = flowState + 91;
        flowSeed = state % 128;
        JSONObject json;
        String eventName;
        if (state % 2 == 0) {
            json = addCommonFields(eventData, ad);
            eventName = decodeInts(new int[]{}, 71 / ExpandableListView.getPackedPositionType(0L));
        } else {
            json = addCommonFields(eventData, ad);
            eventName = decodeInts(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 19);
        }
        logEvent(eventName.intern(), json);
        getDelegate().onAdError(json, adView, error, ad);
        int nextState = flowState + 43;
        flowSeed = nextState % 128;
        if (nextState % 2 == 0) {
            int unreachable = 12 / 0;
        }
    }

    /**
     * Supplies the value stored under TRACKING_ID when addCommonFields finds the event data lacks
     * one.
     */
    public abstract String getTrackingId(T ad);

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
