/*
 * Wraps a MediaPlayer completion listener so that a callback sees each completion before the
 * wrapped listener does. onCompletion hands the wrapper and player to the callback, reports any
 * throwable from it through ErrorReporter, then forwards the event to the original listener when
 * one was given. The static counters are shared by every instance and are updated with modulo 128
 * arithmetic.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.ViewConfiguration;

public final class CompletionListenerWrapper extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {

    private static int flowCounter = 1;
    private static int flowSeed;

    private CompletionCallback callback;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener original, CompletionCallback callback) {
        super(original);
        this.callback = callback;
    }

    @Override
    public final void onCompletion(android.media.MediaPlayer mp) {
        try {
            // The callback runs first, so it observes the event even if the original listener
            // later throws.
            callback.dispatch(this, mp);
        } catch (Throwable t) {
            // Catching here means a callback failure does not by itself keep the original listener
            // from running.
            ErrorReporter.report(decodeString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36997).intern(),
                    decodeString("", 48397 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                    t, false);
        }
        if (getOriginal() != null) {
            flowCounter = (flowSeed + 31) % 128;
            getOriginal().onCompletion(mp);
            flowSeed = (flowCounter + 101) % 128;
        }
        int step = flowCounter + 45;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public interface CompletionCallback {
        void dispatch(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }
    private static long xorKey = -6099036208301577302L;

    // XORs each character with its position times the given value and with the fixed key.
    private static String decodeString(String string, int xorValue) {
        char[] input = string != null ? string.toCharArray() : null;
        // XorCipher's key and position are static, so they are set and read only under its lock to
        // keep concurrent decodes from overwriting each other.
        synchronized (XorCipher.lock) {
            XorCipher.key = xorValue;
            final char[] chars = new char[input.length];
            XorCipher.position = 0;
            while (XorCipher.position < input.length) {
                int position = XorCipher.position;
                chars[position] = (char) (input[position] ^ XorCipher.key * position ^ xorKey);
                XorCipher.position++;
            }
            return new String(chars);
        }
    }
}
