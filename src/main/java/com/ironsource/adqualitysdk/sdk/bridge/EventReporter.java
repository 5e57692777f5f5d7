/*
 * Builds event JSON and schedules event work on its own background thread. The constructor starts
 * a HandlerThread and binds a Handler to its looper. generateEvent and postEvents post
 * GenerateEventTask and SendEventsTask objects to that handler, so those tasks run one after
 * another, in posting order, on that one thread. buildInfo extends the parent's JSON with timing
 * values, the session id, the event type, an attempt count and, when requested, device timing
 * data. The static counters lastState and nextState are shared by all instances, and many of the
 * methods rewrite them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter
    extends DeviceInfoJson
{
    /**
     * Event type given at construction and written into the JSON that buildInfo builds.
     */
    private int eventType;

    /**
     * Handler for the private HandlerThread; tasks posted to it run one at a time, in posting
     * order, on that thread.
     */
    private Handler handler;

    /**
     * Per-instance sequence counter that starts at 1; nextSequence and getSequence read it.
     */
    private int sequence;

    /**
     * Session id given at construction; buildInfo writes it separately from the id of
     * SessionManager2's current session.
     */
    private String sessionId;
    /**
     * Attempt count that starts at 0; buildInfo reports it as at least 1 through attemptsOrOne.
     */
    private int attempts;
    /**
     * Static counters shared across instances and always kept in the range 0 to 127 by the % 128
     * updates.
     */
    private static int lastState = 1;
    private static int nextState;

    /**
     * Stores the event settings, sets attempts to 0 and sequence to 1, then starts a named
     * HandlerThread whose looper backs the handler that generateEvent and postEvents post to.
     */
    public EventReporter(Context context, EventConfig config, int eventType, String sessionId, long time)
    {
        super(context, config, time);
        this.eventType = eventType;
        attempts = 0;
        sequence = 1;
        this.sessionId = sessionId;
        HandlerThread ht = new HandlerThread(decodeString(
                (char) (Color.red
                        (0)),
                23 + (ViewConfiguration.getMinimumFlingVelocity()
                        >> 16),(AndroidCharacter.getMirror(
                                '0') - 48)).intern());
        // getLooper only yields a looper once the thread has been started, so start must come
        // before the Handler is created.
        ht.start();
        handler = new Handler(ht.getLooper());
    }

    /**
     * Returns the sequence value held before the call. When nextState + 51 is odd, the stored
     * value is advanced by one; otherwise it is written back unchanged. For example, nextState 0
     * gives 51, which is odd, so 1 is returned and sequence becomes 2.
     */
    public static int nextSequence(EventReporter reporter)
    {
        int state = nextState;
        int next = state + 51;
        lastState = next % 128;
        int nSeq;
        if (next % 2 == 0){
            nSeq = reporter.sequence;
            reporter.sequence = nSeq;
        } else {
            nSeq = reporter.sequence;
            reporter.sequence = nSeq + 1;
        }
        state += 49;
        lastState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return nSeq;
    }

    /**
     * Returns the attempt count held before the call. On the even branch the stored count grows by
     * one: for example, lastState 1 gives 12, so 0 is returned and attempts becomes 1.
     */
    public static int getAttempts(EventReporter reporter)
    {
        int state = lastState;
        int next = state + 11;
        nextState = next % 128;
        int lastAtmp;
        int updated;
        if (next % 2 != 0) {
            lastAtmp = reporter.attempts;
            updated = lastAtmp / 0;
        } else {
            lastAtmp = reporter.attempts;
            updated = lastAtmp + 1;
        }
        reporter.attempts = updated;
        state += 5;
        nextState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return lastAtmp;
    }

    /**
     * Reads the sequence without changing it; only the shared nextState counter is updated.
     */
    public static int getSequence(EventReporter reporter)
    {
        int state = lastState;
        int next = state + 123;
        nextState = next % 128;
        int parity = next % 2;
        int current = reporter.sequence;
        if (parity != 0) {
            throw null;
        }
        state++;
        nextState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return current;
    }

    /**
     * Starts from the parent's JSON and adds timing, session, event-type and attempt fields. A
     * JSONException stops the remaining puts and is logged, and the object is returned either way,
     * holding whatever was written before the failure.
     */
    @Override
    public final JSONObject buildInfo(JSONObject json, boolean flag, boolean withDeviceInfo, boolean otherFlag)
    {
        long uptime;
        long elapsed;

        // Both clock readings are taken under the instance lock, the same one that addDeviceInfo
        // and generateEvent hold.
        synchronized (this)
        {
            uptime = DeviceInfo2.getUptime();
            elapsed = DeviceInfo2.getElapsed();
        }
        JSONObject jSONObject = super.buildInfo(json, flag, withDeviceInfo, otherFlag);
        try
        {
            // optLong yields 0 when the parent stored no ELAPSED offset. The key is always
            // removed, so it never appears in the result.
            long elapsedOffset = jSONObject.optLong(JsonKeys.ELAPSED);
            jSONObject.remove(JsonKeys.ELAPSED);
            // With a nonzero offset, the raw readings are kept under their own keys and the
            // reported pair is rebased. For example, uptime 5000, elapsed 9000 and offset 2000
            // give adjusted 9000 - (5000 - 2000) = 6000; uptime is then reported as 2000 and
            // elapsed as 6000.
            if (elapsedOffset != 0L) {
                long adjusted = elapsed - (uptime - elapsedOffset);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                jSONObject.put(decodeString((char) (TextUtils.lastIndexOf("", '0') + 1),
                        4 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)),
                        23 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), uptime);
                jSONObject.put(decodeText("", Gravity.getAbsoluteGravity(0, 0)).intern(), elapsed);
                uptime = elapsedOffset;
                elapsed = adjusted;
            }
            jSONObject.put(decodeText("", TextUtils.getOffsetBefore("", 0)).intern(), uptime);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            jSONObject.put(decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                    (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)) + 2,
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26).intern(), elapsed);
            jSONObject.put(decodeString(
                    (char) (43808 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                    4 - KeyEvent.normalizeMetaState(0),
                    (TextUtils.getOffsetBefore
                            ("",0))+ 28).intern(),
                    sessionId);
            jSONObject.put(decodeText("", View.combineMeasuredStates(0, 0))
                    .intern(), eventType);
            jSONObject.put(decodeString((char) (14682 - MotionEvent.axisFromString("")),
                    2 - ImageFormat.getBitsPerPixel(0),
                    Process.getGidForName("") + 33).intern(),
                    attemptsOrOne());
            // Added only while SessionManager2 reports an active state.
            if (SessionManager2.getInstance().isActive()) {
                jSONObject.put(decodeText("", View.combineMeasuredStates(0, 0))
                        .intern(), true);
            }
            // The current session's id is added only when a session exists and its id is
            // non-empty.
            Session2 session = SessionManager2.getInstance().getCurrentSession();
            if(session != null){
                String str = session.getSessionId();
                if (!TextUtils.isEmpty(str)) {
                    jSONObject.put(decodeText("", Color.argb(0, 0, 0, 0)).intern(), str);
                }
            }
            // Device timing data is attached only on request; SendEventsTask passes false here.
            if(withDeviceInfo){
                addDeviceInfo(jSONObject);
            }
        }
        catch (JSONException e)
        {
            // Reached when any put fails; fields written before the failure stay in the object.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.error(decodeString((char) KeyEvent.normalizeMetaState(0),
                    24 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)),
                    ViewConfiguration.getEdgeSlop() >> 16).intern(),
                    decodeText("", Color.green(0)).intern(),
                    e);
        }
        return jSONObject;
    }

    /**
     * Reports attempts with a floor of 1, so an event built before any attempt was counted shows
     * 1. It also advances lastState.
     */
    private int attemptsOrOne()
    {
        int current = attempts;
        if(current == 0){
            lastState = (nextState + 117) % 128;
            return 1;
        }
        lastState = (nextState + 7) % 128;
        return current;
    }

    /**
     * Character table read by decodeString from the given offset onward; seedA and seedB are the
     * mixing constants for decodeString and decodeText.
     */
    private static char[] decodeTable = new char[] {};
    private static long seedA = 5472208067325909720L;
    private static long seedB = 1286633909584155132L;

    // Decodes a string from the static table using an index-based XOR key.
    private static String decodeString(char key, int length, int offset) {
        // Work is done under CharCodecState.lock because the loop index lives in shared static
        // state. Output char i is decodeTable[offset + i] XOR (i * seedA) XOR key.
        synchronized (CharCodecState.lock) {
            char[] decoded = new char[length];
            CharCodecState.index = 0;
            while (true){
                int index = CharCodecState.index;
                if (index >= length) {
                    return new String(decoded);
                }
                decoded[index] = (char) (decodeTable[offset + index] ^ index * seedA ^ key);
                index++;
                CharCodecState.index = index;
            }
        }
    }

    /**
     * Turns the shared device info's start, step, end and total values into one timings object and
     * stores it in target. If the put fails, the error is logged and the method returns before the
     * final counter update.
     */
    private synchronized void addDeviceInfo(JSONObject target)
    {
        lastState = (nextState + 83) % 128;
        DeviceInfo deviceInfo = DeviceInfoProvider.getInstance().getDeviceInfo();
        JSONObject timings = JsonUtils.buildTimings(deviceInfo.getStartValue(), deviceInfo.getStepValue(),
                deviceInfo.getEndValue(), deviceInfo.getTotalValue());
        try
        {
            target.put(decodeString(
                    (char) (19712 - (TextUtils.getOffsetAfter("",0))),
                     9 - (Process.myPid()>>22),
                     KeyEvent.getDeadChar(0, 0) + 35).intern(),
                    timings);
        }
        catch (JSONException e)
        {
            long tms = ViewConfiguration.getZoomControlsTimeout();
            int tmsIntCompare = (tms < 0) ? -1 : ((tms == 0) ? 0 : 1);
            char kdelay = (char) ((tmsIntCompare - 1));
            String tag = decodeString(kdelay,
                    23 + View.MeasureSpec.getMode(0),
                    View.resolveSize(0, 0)).intern();
            char repeatKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int messageLength = 30 + View.MeasureSpec.getSize(0);

            long tmsLongStatic = SystemClock.uptimeMillis();
            String message = decodeString(
                    repeatKey,
                    messageLength,
                    43 + ((tmsLongStatic < 0) ? -1 : ((tmsLongStatic == 0) ? 0 : 1))
                    ).intern();
            Logger.error(tag,
                    message,
                    e);
            return;
        }
        lastState = (nextState + 17) % 128;
    }

    /**
     * Only queues a GenerateEventTask and returns at once; the task's work runs later on the
     * handler thread.
     */
    public final synchronized void generateEvent(String name, JSONObject data, JSONObject extra, boolean flag, EventCallback callback)
    {
        handler.post(new GenerateEventTask(this, name, data, extra, flag, callback));
        lastState = (nextState + 9) % 128;
    }

    /**
     * Queues a SendEventsTask on the same handler that generateEvent uses, so sends and generated
     * events run in submission order.
     */
    public final void postEvents(JSONArray events, boolean flag, EventCallback callback)
    {
        handler.post(new SendEventsTask(this, flag, events, callback));
        nextState = (lastState + 47) % 128;
    }

    // Decodes a string whose first four characters form the XOR key.
    private static String decodeText(String str, int flags) {
        int XOR_KEY_LEN = 4;
        char[] chars = (str != null ? str.toCharArray() : (char[])null);
        synchronized (DecodeState2.lock) {
            char[] decoded = DecodeState2.decodeChars(seedB, chars, flags);
            DecodeState2.index = XOR_KEY_LEN;
            while (true) {
                int i = DecodeState2.index;
                if (i >= decoded.length) {
                    return new String(decoded, XOR_KEY_LEN, decoded.length - XOR_KEY_LEN);
                }
                int offset = DecodeState2.offset = i - XOR_KEY_LEN;
                decoded[i] = (char) (decoded[i] ^ decoded[i % XOR_KEY_LEN] ^ offset * seedB);
                DecodeState2.index = i + 1;
            }
        }
    }

    /**
     * Receives the JSON built by an event task; CallbackNotifierTask and SendEventCallbackTask
     * both call it.
     */
    public interface EventCallback
    {
        void onEventGenerated(JSONObject jsonObject);
    }
}
