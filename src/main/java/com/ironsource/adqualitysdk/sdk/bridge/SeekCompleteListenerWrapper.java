/*
 * Wraps a MediaPlayer seek-complete listener. onSeekComplete hands the wrapper and player to the
 * callback, reports any throwable from it through ErrorReporter, then calls the original listener
 * when one was wrapped. The static counters are shared by all instances and updated modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

public final class SeekCompleteListenerWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {

    private static long xorKey = -8479400173725604857L;
    private static int flowCounter = 1;
    private static int flowSeed;

    private SeekCompleteCallback callback;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener original, SeekCompleteCallback callback) {
        super(original);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        int step = flowSeed + 25;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                callback.dispatch(this, mp);
                throw null;
            }
            callback.dispatch(this, mp);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("", 1 - View.resolveSizeAndState(0, 0, 0)).intern(), decodeString("", -TextUtils.indexOf("", '0')).intern(), t, false);
        }
        // With no original listener the call ends after the callback step, and the counters are
        // left as the callback step set them.
        if (getOriginal() == null) return;
        flowSeed = flowCounter + 25;
        flowSeed = flowSeed % 128;
        if (flowSeed % 2 != 0) {
            getOriginal().onSeekComplete(mp);
            throw null;
        }
        getOriginal().onSeekComplete(mp);
    }

    public interface SeekCompleteCallback {
        void dispatch(SeekCompleteListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }

    // The first four characters of the prepared buffer serve as a rolling key for the rest.
    private static String decodeString(String string, int xorKeySalt) {
        char[] input = string != null ? string.toCharArray() : null;
        // SeededXorCipher's position and offset are static, so decoding holds its lock.
        synchronized (SeededXorCipher.lock) {
            // prepare receives the key, the input characters and the salt. Its result must hold at
            // least four characters for the loop and the final substring.
            final char[] chars = SeededXorCipher.prepare(xorKey, input, xorKeySalt);
            SeededXorCipher.position = 4;
            while (SeededXorCipher.position < chars.length) {
                int position = SeededXorCipher.position;
                // The offset counts decoded characters from zero, so position 4 uses offset 0 and
                // position 5 uses offset 1 in the xorKey product.
                SeededXorCipher.offset = position - 4;
                chars[position] = (char) (chars[position] ^ chars[position % 4] ^ SeededXorCipher.offset * xorKey);
                SeededXorCipher.position = position + 1;
            }
            // The four leading key characters are dropped, so an eight-character buffer yields a
            // four-character result.
            return new String(chars, 4, chars.length - 4);
        }
    }
}
