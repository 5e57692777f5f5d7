/*
 * Starts the remote call. It decodes an event name from the static char table and passes it, with
 * a new ResultCallback, to the gate's sendEvent. The result then comes back through
 * ResultCallback.onResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class SendTask extends BridgeTask {
    private static int counterBase = 1;
    private static int counter;
    private static char[] encodedChars = {};
    private static long key = -8255459638462814541L;
    /**
     * Leads back through DispatchTask to the TaskRunnable that holds the FeatureGate.
     */
    final DispatchTask dispatchTask;

    public SendTask(DispatchTask dispatchTask) {
        this.dispatchTask = dispatchTask;
    }

    @Override
    public final void run() {
        // Thread priorities range from -20 to 19, so adding 20 gives 0 to 39 and the shift by 6
        // makes the offset 0; a long-press timeout below 65536 shifted by 16 gives length 0 + 14 =
        // 14.
        FeatureGate.getFunctions(this.dispatchTask.runnable.featureGate)
                .sendEvent(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 14,
                Process.getThreadPriority(0) + 20 >> 6,
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 15721)).intern(), new ResultCallback(this));
        counter = (counterBase + 107) % 128;
    }

    // Decodes an obfuscated string from the shared char table.
    private static String decode(int length, int offset, char mask) {
        synchronized (CharCodecState.lock) {
            char[] output = new char[length];
            CharCodecState.index = 0;
            while (true) {
                int position = CharCodecState.index;
                if (position >= length) {
                    return new String(output);
                }
                // The table char at offset + position is XORed with position times key and with
                // the mask, and the long result is narrowed to a char.
                output[position] = (char) (encodedChars[offset + position] ^ position * key ^ mask);
                position++;
                CharCodecState.index = position;
            }
        }
    }
}
