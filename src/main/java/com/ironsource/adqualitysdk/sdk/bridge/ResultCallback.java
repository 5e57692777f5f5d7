/*
 * Receives the result of the remote call started by SendTask. If the result is null or empty, it
 * first registers a callback with the gate's functions object under two decoded names. In every
 * case it then runs a ReportTask synchronously and passes along whether the result was empty. Both
 * steps reach the TaskRunnable's FeatureGate through sendTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class ResultCallback implements RemoteFunctions.ResultListener {
    private static int counterBase = 1;
    private static long longKey;
    private static int counter;
    private static int intKey = 917432509;
    private static char charKey;
    /**
     * Back-reference that ReportTask also follows to reach the TaskRunnable that started the
     * chain.
     */
    final SendTask sendTask;

    public ResultCallback(SendTask sendTask) {
        this.sendTask = sendTask;
    }

    // Decodes an obfuscated string using a rolling four-char state.
    private static String decode(String seed, int keyOffset, String key, char seedMask, String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        // CharDecoderState.index and lastChar are written inside the loop, so the lock makes
        // decodes run one at a time.
        synchronized (CharDecoderState.lock) {
            // These are working copies of the seed and key; both need at least four chars because
            // every index is taken modulo 4.
            char[] state = (char[]) seedChars.clone();
            char[] keyState = (char[]) keyChars.clone();
            state[0] = (char) (seedMask ^ state[0]);
            keyState[2] += (char) keyOffset;
            int length = input.length;
            char[] output = new char[length];
            CharDecoderState.index = 0;
            while (true) {
                int position = CharDecoderState.index;
                if (position >= length) {
                    return new String(output);
                }
                // Each step makes a value from state times 32718 plus a key char, modulo 65535.
                // That value is XORed into the output char and replaces the state slot three
                // positions ahead.
                int keyIndex = (position + 2) % 4;
                int stateIndex = (position + 3) % 4;
                int product = state[position % 4] * 32718;
                char keyChar = keyState[keyIndex];
                char value = (char) ((product + keyChar) % 65535);
                CharDecoderState.lastChar = value;
                keyState[stateIndex] = (char) ((state[stateIndex] * 32718 + keyChar) / 65535);
                state[stateIndex] = value;
                int outputIndex = CharDecoderState.index;
                output[outputIndex] = (char) (value ^ input[outputIndex] ^ longKey ^ intKey ^ charKey);
                CharDecoderState.index = outputIndex + 1;
            }
        }
    }

    @Override
    public final void onResult(String result) {
        counter = (counterBase + 1) % 128;
        // TextUtils.isEmpty counts both null and a zero-length string as empty.
        boolean isEmpty = TextUtils.isEmpty(result);
        if (isEmpty) {
            counter = (counterBase + 103) % 128;
            // Registration finishes before the ReportTask below is run; the third argument is
            // passed as null.
            FeatureGate.getFunctions(this.sendTask.dispatchTask.runnable.featureGate)
                    .registerCallback(decode("", ViewConfiguration.getEdgeSlop() >> 16, "\0\0\0\0",
                    (char) (60571 - AndroidCharacter.getMirror('0')),
                    "").intern(),
                    decode("", (Process.myTid() >> 22) - 1245706072, "\0\0\0\0",
                    (char) (52304 - View.MeasureSpec.getSize(0)), "").intern(), null);
            counter = (counterBase + 89) % 128;
        }
        // Runs whether or not the result was empty; isEmpty tells ReportTask how to mark the
        // event.
        BridgeInvoker.runSync(new ReportTask(this, isEmpty));
    }
}
