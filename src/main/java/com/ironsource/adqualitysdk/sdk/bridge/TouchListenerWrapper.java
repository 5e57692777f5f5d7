/*
 * Wraps a View touch listener. onTouch passes the wrapper, view and event to the callback, reports
 * any throwable from it, then returns the original listener's result, or false when none was
 * wrapped. decodeString rebuilds the report strings by decoding character pairs against the
 * cipherChars grid under PairCipher's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {

    private static char modulus = '\005';
    private static int flowSeed;
    private static int flowIndex = 1;

    private TouchCallback callback;

    public TouchListenerWrapper(View.OnTouchListener original, TouchCallback callback) {
        super(original);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // The callback's boolean result is discarded, so only the original listener decides
            // whether the touch counts as consumed.
            callback.dispatch(this, v, event);
        } catch (Throwable t) {
            String tag = decodeString((android.os.Process.myTid() >> 22) + 24, (byte)(8 - Color.argb(0, 0, 0, 0)), "").intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(tag, decodeString(29 + TextUtils.lastIndexOf("", '0', 0), (byte)(32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "").intern(), t, false);
        }
        if (getOriginal() != null) {
            flowSeed = (flowIndex + 93) % 128;
            return getOriginal().onTouch(v, event);
        }
        flowSeed = (flowIndex + 117) % 128;
        // False tells the view the touch was not consumed when there is no wrapped listener.
        return false;
    }

    public interface TouchCallback {
        boolean dispatch(TouchListenerWrapper wrapper, View view, MotionEvent motionEvent);
    }

    private static char[] cipherChars = {};

    // Decodes character pairs against a square grid whose side is the modulus.
    private static String decodeString(int bufferSize, byte mask, String message) {
        char[] msgChars = message != null ? message.toCharArray() : null;
        // PairCipher's index and row and column fields are static, so the whole decode holds its
        // lock.
        synchronized (PairCipher.lock) {
            char[] pastChars = cipherChars;
            char threshold = modulus;
            // The message must have at least bufferSize characters, because each slot reads the
            // matching message index.
            char[] resultChars = new char[bufferSize];
            // An odd size decodes its last character alone by subtracting mask. It then shrinks to
            // even, so size 5 decodes index 4 here and pairs (0,1) and (2,3) below.
            if (bufferSize % 2 != 0) {
                bufferSize--;
                resultChars[bufferSize] = (char) (msgChars[bufferSize] - mask);
            }
            // Sizes 0 and 1 skip the pair loop, so size 1 returns only the single masked
            // character.
            if (bufferSize > 1) {
                PairCipher.index = 0;
                while (PairCipher.index < bufferSize) {
                    PairCipher.first = msgChars[PairCipher.index];
                    PairCipher.second = msgChars[PairCipher.index + 1];
                    // A pair of equal characters bypasses the grid, and both are just reduced by
                    // mask.
                    if (PairCipher.first == PairCipher.second) {
                        resultChars[PairCipher.index] = (char) (PairCipher.first - mask);
                        resultChars[PairCipher.index + 1] = (char) (PairCipher.second - mask);
                    } else {
                        // Each character splits into a row (c / modulus) and a column (c %
                        // modulus). With modulus 5, character 12 is row 2, column 2.
                        PairCipher.firstRow = PairCipher.first / threshold;
                        PairCipher.firstColumn = PairCipher.first % threshold;
                        PairCipher.secondRow = PairCipher.second / threshold;
                        PairCipher.secondColumn = PairCipher.second % threshold;
                        // When both characters share a column, each row is first passed through
                        // WrapMath.wrap with the modulus and 1, then the grid is read at the new
                        // row and the same column.
                        if (PairCipher.firstColumn == PairCipher.secondColumn) {
                            PairCipher.firstRow = com.bytedance.sdk.openadsdk.component.reward.WrapMath.wrap(PairCipher.firstRow, threshold, 1, threshold);
                            PairCipher.secondRow = com.bytedance.sdk.openadsdk.component.reward.WrapMath.wrap(PairCipher.secondRow, threshold, 1, threshold);
                            int index = PairCipher.index;
                            resultChars[index] = pastChars[(PairCipher.firstRow * threshold) + PairCipher.firstColumn];
                            resultChars[index + 1] = pastChars[(PairCipher.secondRow * threshold) + PairCipher.secondColumn];
                        } else if (PairCipher.firstRow == PairCipher.secondRow) {
                            PairCipher.firstColumn = com.bytedance.sdk.openadsdk.component.reward.WrapMath.wrap(PairCipher.firstColumn, threshold, 1, threshold);
                            PairCipher.secondColumn = com.bytedance.sdk.openadsdk.component.reward.WrapMath.wrap(PairCipher.secondColumn, threshold, 1, threshold);
                            int index = PairCipher.index;
                            resultChars[index] = pastChars[(PairCipher.firstRow * threshold) + PairCipher.firstColumn];
                            resultChars[index + 1] = pastChars[(PairCipher.secondRow * threshold) + PairCipher.secondColumn];
                        } else {
                            // Otherwise the columns are swapped: rows 1 and 3 with columns 2 and 4
                            // read cells (1,4) and (3,2), at indexes 1*5+4 and 3*5+2.
                            int index = PairCipher.index;
                            resultChars[index] = pastChars[(PairCipher.firstRow * threshold) + PairCipher.secondColumn];
                            resultChars[index + 1] = pastChars[(PairCipher.secondRow * threshold) + PairCipher.firstColumn];
                        }
                    }
                    // The index moves by two because each step writes one pair of output
                    // characters.
                    PairCipher.index += 2;
                }
            }
            return new String(resultChars);
        }
    }
}
