/*
 * Last step of a report chain. It is given the ResultCallback that got a remote result and a flag
 * for whether that result was empty. It builds an event JSON from the ad type, the mediation
 * reporter and the options held by the FeatureGate, then sends it through the gate's
 * EventTransport. All of this setup is reached by walking
 * trackRequest.sendTask.dispatchTask.runnable back to the TaskRunnable that started the chain. If
 * that TaskRunnable's refreshAfter flag is set, the transport is flushed after the send.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.util.TypedValue;

final class ReportTask extends BridgeTask {
    private static int counter;
    private static char key3 = '\u41d3';
    private static int counterBase = 1;
    private static char key0 = '\u0a91';
    private static char key2 = '\u3152';
    private static char key1 = '\u7dcb';
    /**
     * Link back to the callback that created this task; its sendTask chain leads to the
     * TaskRunnable that holds the FeatureGate and the ad-type settings.
     */
    private ResultCallback trackRequest;
    /**
     * True when ResultCallback.onResult found the remote result null or empty; the flag is copied
     * into the event JSON.
     */
    private boolean resultEmpty;

    public ReportTask(ResultCallback trackRequest, boolean resultEmpty) {
        this.trackRequest = trackRequest;
        this.resultEmpty = resultEmpty;
    }

    // Decodes an obfuscated string with a 16-round block cipher over char pairs.
    private static String decode(String encoded, int length) {
        // Each step takes two chars and runs them through 16 rounds, each subtracting a mix of the
        // other char, its shifted copies and the key chars; sum starts at 58224 and drops by 40503
        // per round.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // BlockCipherState.index is the shared loop cursor, so the lock stops two concurrent
        // decodes from moving each other's position.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockCipherState.index;
                if (position >= input.length) {
                    // Only the first length chars are returned, so the padding char of the last
                    // pair is dropped.
                    return new String(output, 0, length);
                }
                block[0] = input[position];
                // Input is read two chars at a time, so its length is expected to be even.
                block[1] = input[position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char decodedSecond = (char) (second - ((first + sum) ^ ((first << 4) + key2) ^ ((first >>> 5) + key3)));
                    block[1] = decodedSecond;
                    int mixed = (decodedSecond + sum) ^ ((decodedSecond << 4) + key0);
                    block[0] = (char) (first - (((decodedSecond >>> 5) + key1) ^ mixed));
                    sum -= 40503;
                }
                int outputIndex = BlockCipherState.index;
                output[outputIndex] = block[0];
                output[outputIndex + 1] = block[1];
                BlockCipherState.index = outputIndex + 2;
            }
        }
    }

    @Override
    public final void run() {
        counter = (counterBase + 117) % 128;
        EventTransport eventTransport = FeatureGate.getTransport(this.trackRequest.sendTask.dispatchTask.runnable.featureGate);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The length argument comes from the sign of the thread time: a positive time gives 8 - 1
        // = 7, and a time of 0 gives 8.
        String eventName = decode("", 8 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern();
        TaskRunnable taskRunnable = this.trackRequest.sendTask.dispatchTask.runnable;
        String adType;
        // The ad type is reported only when the TaskRunnable enables it; otherwise null goes into
        // the JSON.
        if (taskRunnable.useAdType) {
            adType = taskRunnable.adType;
            if (adType != null) {
                counter = (counterBase + 99) % 128;
            } else {
                // complexToFraction(0, 0, 0) returns 0.0, so the comparison yields 0 and the
                // length is 0 + 4 = 4; this name is the fallback when no ad type was given.
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                adType = decode("", (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4).intern();
            }
        } else {
            adType = null;
        }
        MediationReporter reporter = FeatureGate.getReporter(this.trackRequest.sendTask.dispatchTask.runnable.featureGate);
        new SdkProbes(FeatureGate.getAppContext(this.trackRequest.sendTask.dispatchTask.runnable.featureGate));
        FeatureGate.getAppContext(this.trackRequest.sendTask.dispatchTask.runnable.featureGate);
        // The JSON carries the ad type (possibly null), the reporter, the empty-result flag and
        // the gate's options, and is sent under the event name decoded above.
        eventTransport.send(eventName, EventJsonBuilder.buildEventJson(adType, reporter, this.resultEmpty, FeatureGate.getOptions(this.trackRequest.sendTask.dispatchTask.runnable.featureGate)));
        TaskRunnable runnable = this.trackRequest.sendTask.dispatchTask.runnable;
        // The flush comes after send, so this event has already been handed to the transport.
        if (runnable.refreshAfter) {
            FeatureGate.getTransport(runnable.featureGate).flush();
        }
    }
}
