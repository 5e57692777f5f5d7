/*
 * Maps or filters a list by running a script function (ArgumentSource) once per element. The
 * arguments are the list, the function, then an optional JsonCallback whose scope the function
 * runs in, then an optional list of extra arguments. Each element is put at the front of the extra
 * arguments for its call. On any exception inside the loop, the error is reported under the
 * caller's tag and the input list is returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends BridgeArgs {

    public final Object execute(JsonCallback callback, List<Object> args) {
        return mapList(callback, args);
    }

    public final Object mapList(JsonCallback callback, List<Object> args) {
        // Read before the try, so a failure fetching argument 0 is not caught or reported.
        List<Object> result = getArg(args, 0, List.class);
        try {
            ArgumentSource source = getArg(args, 1, ArgumentSource.class);
            List<Object> parts = new ArrayList<>();
            JsonCallback resolution = callback;
            // Example layouts: [list, fn] uses no extras and the caller's callback; [list, fn, cb,
            // extras] uses cb's scope; [list, fn, extras] keeps the caller's callback.
            if (args.size() > 2) {
                if (isArgOfType(args, 2, JsonCallback.class)) {
                    resolution = getArg(args, 2, JsonCallback.class);
                    if (args.size() > 3) {
                        parts = getListArg(args, 3);
                    }
                } else {
                    parts = getListArg(args, 2);
                }
            }
            ArrayList<Object> mapped = new ArrayList<>();
            for (int index = 0; index < result.size(); index++) {
                // For extras [a, b] and element x, the function receives [x, a, b]; removing index
                // 0 afterwards restores the extras for the next element. The caller's list is
                // changed in place, so a list that rejects add throws here and the whole call
                // falls to the catch.
                parts.add(0, result.get(index));
                mapped.add(source.evaluate(resolution.getScope(), resolution, parts).getValue());
                parts.remove(0);
            }
            // Result has one entry per input element, in input order.
            return mapped;
        } catch (Exception e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.reportError(callback.getTag(),
                    decodeString((char) (TextUtils.lastIndexOf("", '0') + 57757),
                            33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(), e);
        }
        // Reached only after an exception, returning the original list rather than any partial
        // results.
        return result;
    }

    public final Object filterList(JsonCallback callback, List<Object> args) {
        List<Object> result = getArg(args, 0, List.class);
        try {
            ArgumentSource source = getArg(args, 1, ArgumentSource.class);
            List<Object> parts = new ArrayList<>();
            JsonCallback resolution = callback;
            if (args.size() > 2) {
                if (isArgOfType(args, 2, JsonCallback.class)) {
                    resolution = getArg(args, 2, JsonCallback.class);
                    if (args.size() > 3) {
                        parts = getListArg(args, 3);
                    }
                } else {
                    parts = getListArg(args, 2);
                }
            }
            ArrayList<Object> kept = new ArrayList<>();
            for (int index = 0; index < result.size(); index++) {
                parts.add(0, result.get(index));
                // The function's result, read with asBoolean, decides whether the element is kept;
                // kept elements stay in input order.
                if (source.evaluate(resolution.getScope(), resolution, parts).asBoolean()) {
                    kept.add(result.get(index));
                }
                parts.remove(0);
            }
            return kept;
        } catch (Exception e) {
            ErrorReporter.reportError(callback.getTag(),
                    decodeString((char) Color.alpha(0), TextUtils.getOffsetBefore("", 0) + 28,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33).intern(), e);
        }
        // After an exception, the unfiltered input list is returned.
        return result;
    }

    /**
     * Per-class multiplier for this class's decodeString; the table below is indexed the same way
     * as in AdQualityFunctions.
     */
    private static long cipherSeed = -5517484841672204363L;
    private static char[] cipherChars = {};

    // Decodes a string from the cipher table
    private static String decodeString(char cipherOffset, int cipherLength, int cipherPosition) {
        // Shares CharCodecState.lock and its position index with AdQualityFunctions, so decodes in
        // both classes run one at a time.
        synchronized (CharCodecState.lock) {
            char[] value = new char[cipherLength];
            CharCodecState.position = 0;
            while (CharCodecState.position < cipherLength) {
                value[CharCodecState.position] = (char) (cipherChars[cipherPosition + CharCodecState.position] ^ (cipherOffset ^ (((long) CharCodecState.position) * cipherSeed)));
                CharCodecState.position++;
            }
            return new String(value);
        }
    }
}
