/*
 * Handles the outcome of a mediation request held by MediationReporter$2. On success, run
 * completes the request, schedules a background ReportStore$3 that records the request name with
 * ReportType.Add, and logs an info message. On failure, onError sets a false flag in the request's
 * cached JSONObject keyed by request id, logs an error if that put fails, schedules ReportStore$1
 * with ReportType.Event for the same name, and reports the throwable through ErrorLog and
 * Logger.debug. Every log text comes from decode, whose length argument combines a constant with
 * the return value of an Android API call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.component.reward.StringConcat;

import org.json.JSONException;
import org.json.JSONObject;

final class MediationReporter$2$1 extends Task2 {
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Key words for decode; decode works on a clone, so whatever IntCipher.reverseKeys does to the
     * keys stays local to one call.
     */
    private static int[] keySchedule = {};

    private MediationReporter$2 outer;

    public MediationReporter$2$1(MediationReporter$2 outer) {
        this.outer = outer;
    }

    // Decodes an encoded string with a 16-round Feistel cipher over the shared cipher state.
    private static String decode(int[] data, int length) {
        // The cipher's index, left and right halves live in IntCipher's static fields, so the
        // whole decode holds IntCipher.lock.
        synchronized (IntCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so out holds twice data.length chars; only the first
            // length chars are returned.
            char[] out = new char[data.length << 1];
            int[] keys = keySchedule.clone();
            IntCipher.index = 0;
            while (true) {
                int i = IntCipher.index;
                // The loop ends once index reaches data's end; index grows by 2 per block.
                if (i >= data.length) {
                    return new String(out, 0, length);
                }
                // A block is two ints split into four 16-bit chars, the high and low halves of
                // data[i] and of data[i+1].
                int first = data[i];
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                char c2 = block[2] = (char) (data[i + 1] >> 16);
                i++;
                char c3 = block[3] = (char) data[i];
                // The four chars are rejoined into 32-bit halves, e.g. first = 0x00010002 gives
                // left = (1 << 16) + 2.
                IntCipher.left = (c0 << 16) + c1;
                IntCipher.right = (c2 << 16) + c3;
                // reverseKeys is applied to keys once before and once after each block's rounds.
                IntCipher.reverseKeys(keys);
                // Each of the sixteen rounds XORs left with its round key, feeds that through
                // IntCipher.round, XORs the result with right and swaps the halves.
                for (int step = 0; step < 16; step++) {
                    int mixed = IntCipher.round(IntCipher.left ^= keys[step]) ^ IntCipher.right;
                    int previous = IntCipher.left;
                    IntCipher.left = mixed;
                    IntCipher.right = previous;
                }
                // Undoes the last round's swap, then XORs right with keys[16] and left with
                // keys[17], so keys needs at least 18 entries.
                int swappedRight = IntCipher.left;
                int swappedLeft = IntCipher.left = IntCipher.right;
                IntCipher.right = swappedRight;
                int finalRight = swappedRight ^ keys[16];
                IntCipher.right = finalRight;
                int finalLeft = swappedLeft ^ keys[17];
                IntCipher.left = finalLeft;
                // The halves are split back into four chars, high half first.
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                IntCipher.reverseKeys(keys);
                int pos = IntCipher.index;
                // index is 2k for block k, so pos << 1 puts that block's four chars at positions
                // 4k to 4k+3.
                out[pos << 1] = block[0];
                out[(pos << 1) + 1] = block[1];
                out[(pos << 1) + 2] = block[2];
                out[(pos << 1) + 3] = block[3];
                IntCipher.index = pos + 2;
            }
        }
    }

    @Override
    public final void run() {
        // The request is completed before the store update is scheduled and the log is written.
        this.outer.request.complete();
        ReportStore store = MediationReporter.getReportStore(this.outer.reporter);
        String name = this.outer.name;
        ReportType.Add add = ReportType.Add.INSTANCE;
        // The ReportStore update runs on a background thread, so the info log below may be written
        // before it happens.
        BridgeInvoker.runOnBackground(new ReportStore$3(store, name, add));
        Logger.info(decode(new int[]{}, 16 - Color.red(0)).intern(),
                new StringBuilder().append(this.outer.request.getName())
                .append(decode(new int[]{}, 35 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                .toString());
        branchState = (branchSeed + 27) % 128;
    }

    @Override
    public final void onError(Throwable error) {
        branchSeed = (branchState + 41) % 128;

        // The cached value for the request id is cast to JSONObject; only a JSONException from put
        // is caught here.
        try {
            ((JSONObject) MediationReporter.getAdCache(this.outer.reporter).get(this.outer.request.getId()))
                    .put(decode(new int[]{}, 3 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    false);
        } catch (JSONException e) {
            int[] tagData = {};
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The length is 15 plus the sign of the thread clock (-1, 0 or 1), found by nested
            // comparisons, so a positive time gives 16.
            String tag = decode(tagData, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 15)
                    .intern();
            int[] messageData = {};
            long uptime = SystemClock.uptimeMillis();
            // The length is 45 minus the sign of uptime, so 44 while uptime is positive.
            Logger.error(tag, decode(messageData, 45 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern(), e);
        }

        ReportStore store = MediationReporter.getReportStore(this.outer.reporter);
        String name = this.outer.name;
        ReportType.Event event = ReportType.Event.INSTANCE;
        // A failed request is recorded under ReportType.Event through a background ReportStore$1,
        // whereas success records ReportType.Add.
        BridgeInvoker.runOnBackground(new ReportStore$1(store, name, event));
        int[] errorTagData = {};
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        String errorTag = decode(errorTagData, (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 15).intern();
        StringBuilder builder = new StringBuilder()
                .append(decode(new int[]{}, 67 - AndroidCharacter.getMirror('0')).intern())
                .append(this.outer.request.getName());
        // ErrorLog gets the tag, a message joined by StringConcat from a decoded prefix and the
        // builder holding the request name, the throwable and three true flags.
        ErrorLog.log(errorTag,
                StringConcat.concat(decode(new int[]{}, 10 - (ViewConfiguration.getTouchSlop() >> 8)), builder), error, true,
                true, true);
        // The debug tag length works the same way: 12 plus a shifted touch slop, so 12 for a slop
        // below 256.
        Logger.debug(decode(new int[]{},
                (ViewConfiguration.getTouchSlop() >> 8) + 12).intern(),
                new StringBuilder()
                .append(decode(new int[]{}, Color.alpha(0) + 53).intern())
                .append(this.outer.request.getName())
                .append(decode(new int[]{},
                (ViewConfiguration.getPressedStateDuration() >> 16) + 11).intern()).toString());
        int next = branchSeed + 93;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
