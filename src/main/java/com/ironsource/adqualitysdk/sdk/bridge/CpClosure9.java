/*
 * Turns Activity lifecycle callbacks into named events on a JsonCallback. Most callbacks first
 * check the activity with JsonCallback.isTracked against the stored filter, while
 * onActivityPreCreated and onActivityPostDestroyed report without that check. Arguments travel as
 * a list holding the activity, plus the Bundle for created and save-instance-state. Every reported
 * event goes to dispatch twice: synchronously with the immediate flag true, then again from a
 * Task2 queued with BridgeInvoker.executeLater with the flag false. Event names are decoded at
 * call time from keyed character buffers by two static decoders that each serialize on their own
 * shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class CpClosure9 extends ActivityCallbacks {
    /**
     * Passed with each activity to JsonCallback.isTracked to decide whether a lifecycle callback
     * reports; pre-created and post-destroyed never consult it.
     */
    private List filter;
    private static int counter = 1;
    private static int state;
    /**
     * Multiplier in decryptString's per-character XOR, applied together with each character's
     * offset from the four-char key.
     */
    private static long cipherKey = 3932898536664069371L;
    /**
     * Together with seedLong and seedInt, XORed into every output char of decryptStringWithKey.
     */
    private static char seedChar;
    private static long seedLong;
    private static int seedInt = 143949571;
    private JsonCallback callback;

    public CpClosure9(JsonCallback callback, List filter) {
        this.callback = callback;
        this.filter = filter;
    }

    // Reports the event immediately, then again once the invoker runs the queued task.
    private void dispatchEvent(final String name, final List<Object> args) {
        reportEvent(name, true, args);
        // The queued task reuses the same name and args list as the synchronous report, so both
        // reports see the same activity and bundle references.
        BridgeInvoker.executeLater(new Task2() {
            @Override
            public final void run() {
                reportEventFor(CpClosure9.this, name, args);
            }
        });
        state = (counter + 81) % 128;
    }

    /**
     * Static entry used by the queued task in dispatchEvent; it performs the deferred report with
     * immediate set to false.
     */
    public static void reportEventFor(CpClosure9 owner, String name, List args) {
        counter = (state + 87) % 128;
        owner.reportEvent(name, false, args);
        counter = (state + 79) % 128;
    }

    private void reportEvent(String name, boolean immediate, List<Object> args) {
        // The second dispatch flag is false for every lifecycle event; the name dispatched comes
        // from a helper call that also takes a decoded string, not from name on its own.
        JsonCallback.dispatch(callback, com.bytedance.sdk.openadsdk.component.reward.a_2.k(new StringBuilder(), decryptStringWithKey("\0\0\0\0", (char) (View.combineMeasuredStates(0, 0) + 40126), "", ViewConfiguration.getJumpTapTimeout() >> 16, ""), name), immediate, false, args);
        int step = counter + 113;
        state = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        state = (counter + 39) % 128;
        // The double negation cancels out, so this is simply the isTracked check.
        if (!!JsonCallback.isTracked(activity, filter)) {
            state = (counter + 23) % 128;
            // Created goes through dispatchEventWithBundle so the Bundle, which Android passes as
            // null on a first creation, travels as the second argument.
            dispatchEventWithBundle(decryptStringWithKey("\0\0\0\0", (char) (14637 - TextUtils.getOffsetBefore("", 0)), "", 1723481771 - TextUtils.indexOf("", ""), "").intern(), activity, bundle);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        counter = (state + 97) % 128;
        // Untracked activities skip the report but still update the shared state field below.
        if (JsonCallback.isTracked(activity, filter)) {
            dispatchActivityEvent(decryptStringWithKey("\0\0\0\0", (char) (Color.green(0) + 5363), "", TextUtils.lastIndexOf("", '0') - 804329584, "").intern(), activity);
            counter = (state + 83) % 128;
        }
        state = (counter + 35) % 128;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int step = counter + 31;
        state = step % 128;
        if (step % 2 != 0) {
            JsonCallback.isTracked(activity, filter);
            throw null;
        }
        // Same double negation as in onActivityCreated: a plain isTracked check.
        if (!!JsonCallback.isTracked(activity, filter)) {
            int next = counter + 23;
            state = next % 128;
            // The seed passed to decryptString depends on the parity of next, so this call site
            // can decode from either of two seeds.
            dispatchActivityEvent((next % 2 != 0 ? decryptString("", ViewConfiguration.getEdgeSlop() + 103) : decryptString("", 1 - (ViewConfiguration.getEdgeSlop() >> 16))).intern(), activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (JsonCallback.isTracked(activity, filter)) {
            // Resumed reports only the activity, with no Bundle.
            dispatchActivityEvent(decryptString("", 1 - TextUtils.getTrimmedLength("")).intern(), activity);
            state = (counter + 13) % 128;
        }
        state = (counter + 19) % 128;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        state = (counter + 105) % 128;
        if (JsonCallback.isTracked(activity, filter)) {
            // Save-instance-state carries the outgoing Bundle as the second argument, like
            // onActivityCreated.
            dispatchEventWithBundle(decryptStringWithKey("\0\0\0\0", (char) (53418 - TextUtils.getOffsetBefore("", 0)), "", (ViewConfiguration.getTapTimeout() >> 16) - 374873655, "").intern(), activity, bundle);
        }
        state = (counter + 9) % 128;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int step = state + 47;
        counter = step % 128;
        if (step % 2 == 0) {
            JsonCallback.isTracked(activity, filter);
            throw null;
        }
        if (JsonCallback.isTracked(activity, filter)) {
            counter = (state + 73) % 128;
            dispatchActivityEvent(decryptString("", -TextUtils.lastIndexOf("", '0', 0)).intern(), activity);
        }
        state = (counter + 115) % 128;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int step = state + 63;
        counter = step % 128;
        if (step % 2 == 0) {
            JsonCallback.isTracked(activity, filter);
            throw null;
        }
        // Untracked activities return early, skipping both the dispatch and the counter update
        // after it.
        if (!JsonCallback.isTracked(activity, filter)) {
            return;
        }
        dispatchActivityEvent(decryptStringWithKey("\0\0\0\0", (char) (48866 - ExpandableListView.getPackedPositionGroup(0L)), "", -738852331 - TextUtils.getOffsetBefore("", 0), "").intern(), activity);
        counter = (state + 29) % 128;
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        counter = (state + 29) % 128;
        // Unlike onActivityDestroyed, there is no isTracked check here, so a post-destroy is
        // reported for any activity.
        dispatchActivityEvent(decryptStringWithKey("\0\0\0\0", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", ImageFormat.getBitsPerPixel(0) + 1292907041, "").intern(), activity);
        state = (counter + 107) % 128;
    }

    /**
     * Both branches build the same fixed-size two-element list with the activity first and the
     * bundle second.
     */
    private void dispatchEventWithBundle(String name, Activity activity, Bundle bundle) {
        int step = counter + 29;
        state = step % 128;
        List list;
        if (step % 2 != 0) {
            Object[] args = new Object[2];
            args[0] = activity;
            args[1] = bundle;
            list = Arrays.asList(args);
        } else {
            list = Arrays.asList(new Object[]{activity, bundle});
        }
        dispatchEvent(name, list);
    }

    @Override
    public final void onActivityPreCreated(Activity activity) {
        int step = state + 67;
        counter = step % 128;
        char key;
        int shift;
        if (step % 2 == 0) {
            key = (char) (1 >>> TextUtils.lastIndexOf("", '-', 0, 1));
            shift = -816813595 >>> (android.os.Process.getThreadPriority(0) >>> 21) * 60;
        } else {
            key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            shift = -816813595 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        }
        // Like onActivityPostDestroyed, pre-created reports without consulting the filter; key and
        // shift only vary the decode inputs by branch.
        dispatchActivityEvent(decryptStringWithKey("\0\0\0\0", key, "", shift, "").intern(), activity);
        int next = counter + 67;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * One-argument counterpart of dispatchEventWithBundle; singletonList yields an immutable list
     * holding just the activity.
     */
    private void dispatchActivityEvent(String name, Activity activity) {
        counter = (state + 3) % 128;
        dispatchEvent(name, Collections.singletonList(activity));
        state = (counter + 27) % 128;
    }

    // Decodes an obfuscated string; the first four chars of the transformed buffer are the key.
    private static String decryptString(String text, int seed) {
        char[] charArray;
        if (text != null) {
            charArray = text.toCharArray();
        } else {
            charArray = null;
        }
        // XorCipher.position and offset are static shared fields, so the whole loop holds
        // XorCipher.lock to keep concurrent decodes from overwriting each other's cursor.
        synchronized (XorCipher.lock) {
            char[] transform = XorCipher.transform(cipherKey, charArray, seed);
            XorCipher.position = 4;
            while (true) {
                int pos = XorCipher.position;
                if (pos >= transform.length) {
                    // The four leading key chars are dropped from the result, so a transformed
                    // buffer of length 10 yields a 6-char string.
                    return new String(transform, 4, transform.length - 4);
                }
                int offset = pos - 4;
                XorCipher.offset = offset;
                // Each char at pos is XORed with (pos − 4) times cipherKey and with the key char
                // at pos % 4, so the four key chars cycle over the output.
                transform[pos] = (char) (int) (transform[pos] ^ ((offset * cipherKey) ^ ((long) transform[pos % 4])));
                pos++;
                XorCipher.position = pos;
            }
        }
    }

    // Decodes an obfuscated string with a rolling two-buffer state.
    private static String decryptStringWithKey(String first, char offset, String cipherText, int shift, String keyText) {
        char[] keyChars;
        char[] seedChars;
        char[] cipherChars;
        if (keyText != null) {
            keyChars = keyText.toCharArray();
        } else {
            keyChars = null;
        }
        if (cipherText != null) {
            cipherChars = cipherText.toCharArray();
        } else {
            cipherChars = null;
        }
        if (first != null) {
            seedChars = first.toCharArray();
        } else {
            seedChars = null;
        }
        // DecodeState.index and lastChar are static shared fields, so decoding runs under
        // DecodeState.lock.
        synchronized (DecodeState.lock) {
            // The loop rewrites both state buffers in place, so it works on clones of the input
            // arrays.
            char[] state1 = (char[]) keyChars.clone();
            char[] state2 = (char[]) seedChars.clone();
            // offset is folded into the first key char and shift added to the third seed char, so
            // one cipher text decodes differently at each call site.
            state1[0] = (char) (offset ^ state1[0]);
            state2[2] += (char) shift;
            int length = cipherChars.length;
            char[] output = new char[length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= length) {
                    return new String(output);
                }
                // At index 0, slot 2 of state2 is the carry and slot 3 of both buffers is
                // rewritten; the read and write slots advance by one each step and wrap every
                // four.
                int i1 = (index + 2) % 4;
                int i2 = (index + 3) % 4;
                int mixed = state1[index % 4] * 32718;
                char carry = state2[i1];
                // state1's slot gets (state1[index % 4] × 32718 + carry) mod 65535, while state2's
                // slot gets the quotient of state1[i2] × 32718 + carry divided by 65535.
                char next = (char) ((mixed + carry) % 65535);
                DecodeState.lastChar = next;
                state2[i2] = (char) ((state1[i2] * 32718 + carry) / 65535);
                state1[i2] = next;
                int outIndex = DecodeState.index;
                // Output has exactly one char per cipher char, each the cipher char XORed with the
                // new state value and the three static seeds.
                output[outIndex] = (char) (int) (next ^ cipherChars[outIndex] ^ seedLong ^ seedInt ^ seedChar);
                DecodeState.index = outIndex + 1;
            }
        }
    }

}
