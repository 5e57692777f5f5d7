/*
 * Wraps a MediaPlayer prepared listener. onPrepared passes the wrapper and player to the callback,
 * reports any throwable from it through ErrorReporter, then calls the original listener if one
 * exists. decodeString builds text by reading an input backwards and looking each element up in
 * the alphabet table, and rethrow lets its checked exceptions leave without a throws clause.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;

public final class PreparedListenerWrapper extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    private static int flowSeed;
    private static int flowCounter = 1;

    private PreparedCallback callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener original, PreparedCallback callback) {
        super(original);
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            callback.dispatch(this, mp);
            flowCounter = (flowSeed + 95) % 128;
        } catch (Throwable t) {
            ErrorReporter.report(decodeString(null, null, 127, "").intern(), decodeString(null, null, TextUtils.indexOf("", '0') + 128, "").intern(), t, false);
        }
        // With a null original the call simply ends after the callback step.
        if (getOriginal() != null) {
            flowCounter = (flowSeed + 71) % 128;
            getOriginal().onPrepared(mp);
        }
    }

    public interface PreparedCallback {
        void dispatch(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }

    private static boolean takeSecondRoute = true;
    private static boolean takeFirstRoute = true;
    private static int charOffset = 220;
    private static char[] alphabet = {};

    // Reads the input codes back to front and maps each one through the alphabet.
    private static String decodeString(String text, int[] codes, int shift, String encoded) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // TableCipher's length and position are static and shared, so all three routes run
            // under its lock.
            synchronized (TableCipher.lock) {
                char[] table = alphabet;
                int offset = charOffset;
                // The routes are checked in order: bytes of encoded, then chars of text, then
                // codes. With both flags true as initialized, only the byte route runs.
                if (takeFirstRoute) {
                    char[] output = new char[TableCipher.length = bytes.length];
                    TableCipher.position = 0;
                    while (TableCipher.position < TableCipher.length) {
                        int position = TableCipher.position;
                        // Output position i reads input element length-1-i, so a three-element
                        // input fills position 0 from element 2. That element plus shift indexes
                        // the table, and charOffset (220) is subtracted from the table value.
                        output[position] = (char) (table[bytes[TableCipher.length - 1 - position] + shift] - offset);
                        TableCipher.position = position + 1;
                    }
                    return new String(output);
                }
                if (takeSecondRoute) {
                    char[] output = new char[TableCipher.length = chars.length];
                    TableCipher.position = 0;
                    while (TableCipher.position < TableCipher.length) {
                        int position = TableCipher.position;
                        // Unlike the byte route, this route and the codes route subtract shift
                        // before indexing the table.
                        output[position] = (char) (table[chars[TableCipher.length - 1 - position] - shift] - offset);
                        TableCipher.position = position + 1;
                    }
                    return new String(output);
                }
                char[] output = new char[TableCipher.length = codes.length];
                TableCipher.position = 0;
                while (TableCipher.position < TableCipher.length) {
                    int position = TableCipher.position;
                    output[position] = (char) (table[codes[TableCipher.length - 1 - position] - shift] - offset);
                    TableCipher.position = position + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, including the checked exception getBytes can raise, leaves through
            // rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
