/*
 * Tracks WebViews and turns what happens in them into JSON events for the base event listener.
 * registerView pairs each WebView with a WebViewHandler, gives that handler a fresh
 * TrackerListener, and subscribes to layout changes; layout changes and listener callbacks lead
 * back into applyTracking and into the two event paths. sendTracking adds an attached flag before
 * calling the base handleEvent, while dispatchEvent strips the EXCLUDED key before the base
 * dispatchEvent. init must run before a view can reach releaseView, which uses the Tracker it
 * creates, and getDelegate undoes every registration.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is whatever createHandler builds per event; it is passed to the base class alongside the
 * WebView, and getTrackingId turns it into a string.
 */
public abstract class WebViewTracker<T> extends DelegatingEventListener<WebView, T> implements View.OnLayoutChangeListener {
    /**
     * URL prefixes that onPageLoad checks before reporting a load; when null or empty, every load
     * is reported (if forceReload is set).
     */
    private List<String> allowedPrefixes;
    /**
     * Created by init; releaseView calls refresh on it, so a view that reaches releaseView before
     * init runs would meet a null config.
     */
    private Tracker config;
    /**
     * applyTracking does nothing unless this flag is true.
     */
    private boolean debugMode;
    /**
     * onPageLoad reports page loads only while this is true.
     */
    private boolean forceReload;
    /**
     * One listener per registered view, kept so getDelegate can detach them from the handlers
     * later.
     */
    private List<TrackerListener> listeners = new ArrayList();
    private String pageTag;
    /**
     * A WeakHashMap lets a WebView key be dropped once nothing else holds the view strongly, so
     * registering a view does not keep it alive.
     */
    private Map<WebView, WebViewHandler> viewHandlers = new WeakHashMap();
    /**
     * The handler of the first view registered since the last getDelegate; getWebView and
     * fetchSettings read from it.
     */
    private WebViewHandler webViewHandler;
    /**
     * opIndex and opIndexAlt are static counters shared by all instances and the listener code;
     * many methods step them modulo 128, and their parity picks branches, but they carry no
     * tracking data.
     */
    private static int opIndex = 1;
    private static int opIndexAlt = 0;
    /**
     * decryptString reads emptyChars as its lookup table and delimiter as the grid row width.
     */
    private static char[] emptyChars = new char[0];
    private static char delimiter = 6;

    /**
     * Called by the listener for every event it forwards, so each event gets its own T built from
     * the same WebView.
     */
    public abstract T createHandler(WebView webView);

    // Decodes an obfuscated string by substituting character pairs through a lookup table.
    private static String decryptString(byte shift, int length, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // DecodeStateJ keeps the loop index and scratch values in static fields, so the lock stops
        // concurrent calls from overwriting each other's state.
        synchronized (DecodeStateJ.lock) {
            char[] table = emptyChars;
            char size = delimiter;
            char[] output = new char[length];
            // Characters are handled in pairs, so an odd length leaves one last character that is
            // only shifted and written on its own.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - shift);
            }

            if (length > 1) {
                for (DecodeStateJ.index = 0; DecodeStateJ.index < length; DecodeStateJ.index += 2) {
                    DecodeStateJ.charA = source[DecodeStateJ.index];
                    DecodeStateJ.charB = source[DecodeStateJ.index + 1];
                    // A pair of identical characters cannot be placed in the grid as two cells, so
                    // both are simply shifted down by the shift value.
                    if (DecodeStateJ.charA == DecodeStateJ.charB) {
                        output[DecodeStateJ.index] = (char) (DecodeStateJ.charA - shift);
                        output[DecodeStateJ.index + 1] = (char) (DecodeStateJ.charB - shift);
                    } else {
                        // Each character is split into a row (quotient) and column (remainder) of
                        // a grid whose width is size; the three branches below choose the
                        // substitution rule.
                        DecodeStateJ.rowA = DecodeStateJ.charA / size;
                        DecodeStateJ.colA = DecodeStateJ.charA % size;
                        DecodeStateJ.rowB = DecodeStateJ.charB / size;
                        DecodeStateJ.colB = DecodeStateJ.charB % size;
                        // When both characters share a column, each row index is moved by the
                        // helper within the grid before the cells are looked up again.
                        if (DecodeStateJ.colA == DecodeStateJ.colB) {
                            DecodeStateJ.rowA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.rowA, size, 1, size);
                            DecodeStateJ.rowB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.rowB, size, 1, size);
                            int first = DecodeStateJ.rowA * size + DecodeStateJ.colA;
                            int second = DecodeStateJ.rowB * size + DecodeStateJ.colB;
                            output[DecodeStateJ.index] = table[first];
                            output[DecodeStateJ.index + 1] = table[second];
                        } else if (DecodeStateJ.rowA == DecodeStateJ.rowB) {
                            DecodeStateJ.colA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.colA, size, 1, size);
                            DecodeStateJ.colB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.colB, size, 1, size);
                            int first = DecodeStateJ.rowA * size + DecodeStateJ.colA;
                            int second = DecodeStateJ.rowB * size + DecodeStateJ.colB;
                            output[DecodeStateJ.index] = table[first];
                            output[DecodeStateJ.index + 1] = table[second];
                        } else {
                            int first = DecodeStateJ.rowA * size + DecodeStateJ.colB;
                            int second = DecodeStateJ.rowB * size + DecodeStateJ.colA;
                            output[DecodeStateJ.index] = table[first];
                            output[DecodeStateJ.index + 1] = table[second];
                        }
                    }
                }
            }

            result = new String(output);
        }

        return result;
    }

    /**
     * Runs when a view is registered, on each layout change of a registered view, and when the
     * listener asks for tracking; it reads the handler that registerView stored for the view.
     */
    private void applyTracking(WebView view) {
        WebViewHandler handler = this.viewHandlers.get(view);
        // Nothing happens unless debugMode is on and the handler reports itself active.
        if (this.debugMode && handler.isActive()) {
            opIndex = (opIndexAlt + 27) % 128;
            // A view that is not visible gets its handler reloaded; the config refresh in
            // releaseView follows whether or not the view was visible.
            if (!ViewUtils.isVisible(view)) {
                int step = opIndexAlt + 21;
                opIndex = step % 128;
                if (step % 2 == 0) {
                    handler.reload();
                    int crash = 21 / 0;
                } else {
                    handler.reload();
                }
            }
            this.releaseView(view);
        }
    }

    /**
     * Callers always get a JSONObject back: empty input, empty decoded text and every exception
     * caught here all yield an empty object.
     */
    private static JSONObject decodeJson(String encoded) {
        try {
            long firstTime = SystemClock.elapsedRealtime();
            long secondTime = SystemClock.elapsedRealtime();
            // The query string is URL-decoded first, using a charset name built by decryptString,
            // and only then parsed as JSON.
            String decoded = URLDecoder.decode(encoded, decryptString((byte) ((firstTime < 0L ? -1 : firstTime == 0L ? 0 : 1) + 124), 6 - (secondTime < 0L ? -1 : secondTime == 0L ? 0 : 1), "").intern());
            if (TextUtils.isEmpty(decoded)) {
                opIndex = (opIndexAlt + 13) % 128;
                return new JSONObject();
            }

            // For example "%7B%22a%22%3A1%7D" decodes to {"a":1} and parses into an object with
            // key a set to 1.
            JSONObject object = new JSONObject(decoded);
            opIndexAlt = (opIndex + 119) % 128;
            return object;
        }
        catch (Exception e) {
            // Parse and decode failures are logged with a tag and message built by decryptString,
            // and the method then falls through to an empty object.
            String tag = decryptString((byte) (Color.red(0) + 123), 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern();
            String message = decryptString((byte) (View.resolveSize(0, 0) + 66), 18 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern();
            Logger.logException(tag, message, e);
        }

        return new JSONObject();
    }

    @Override
    public final void dispatchEvent(JSONObject object, Object view, Object handler) {
        opIndex = (opIndexAlt + 73) % 128;
        this.prepareEvent(object, ((WebView) view), ((T) handler));
        opIndex = (opIndexAlt + 53) % 128;
    }

    /**
     * Returns the settings of the first registered handler, or null when no view is registered.
     */
    private SdkConfig.Settings fetchSettings() {
        int counter = opIndexAlt;
        int step = counter + 91;
        opIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        WebViewHandler handler = this.webViewHandler;
        if (handler != null) {
            return handler.getSettings();
        }

        counter += 53;
        opIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Tears down every registration: layout callbacks stop, listeners leave their handlers, and
     * the first-handler slot is reset so the next registerView starts fresh.
     */
    public final void getDelegate() {
        int step = opIndex + 23;
        opIndexAlt = step % 128;
        Iterator<WebView> iterator;
        if (step % 2 != 0) {
            iterator = this.viewHandlers.keySet().iterator();
            int crash = 99 / 0;
        } else {
            iterator = this.viewHandlers.keySet().iterator();
        }

        while (iterator.hasNext()) {
            WebView webView = iterator.next();
            // Removing the layout listener first keeps onLayoutChange from reaching views that are
            // about to be dropped.
            webView.removeOnLayoutChangeListener(this);
            WebViewHandler handler = this.viewHandlers.get(webView);
            Iterator<TrackerListener> listenerIterator = this.listeners.iterator();
            opIndex = (opIndexAlt + 113) % 128;
            // Every stored listener is removed from every handler; since each handler received one
            // listener, the extra removals find nothing to remove.
            while (listenerIterator.hasNext()) {
                opIndexAlt = (opIndex + 47) % 128;
                handler.removeListener(listenerIterator.next());
            }
        }

        // Clearing after the loop matters, because the loop reads viewHandlers for each key and
        // listeners for each handler.
        this.listeners.clear();
        this.webViewHandler = null;
        this.viewHandlers.clear();
    }

    @Override
    public final String getTag(Object view) {
        int step = opIndexAlt + 37;
        opIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.pageTag;
    }

    @Override
    public final void handleEvent(JSONObject object, Object view, Object handler) {
        int step = opIndexAlt + 61;
        opIndex = step % 128;
        int parity = step % 2;
        this.sendTracking(object, ((WebView) view), ((T) handler));
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * A view with a window token counts as attached; a null view leaves the object unchanged.
     */
    private static void putAttachedFlag(JSONObject object, WebView view) {
        int counter = (opIndexAlt + 15) % 128;
        opIndex = counter;
        if (view != null) {
            counter += 23;
            opIndexAlt = counter % 128;
            try {
                String key = JsonKeys.ATTACHED;
                boolean attached;
                if (view.getWindowToken() == null) {
                    attached = false;
                } else {
                    opIndex = (opIndexAlt + 105) % 128;
                    attached = true;
                }
                object.put(key, attached);
                return;
            } catch (JSONException ignored) {
                // the flag is optional; the event is sent without it
            }
        }

        opIndexAlt = (opIndex + 59) % 128;
    }

    /**
     * Removes EXCLUDED from the caller's own object before the base dispatch, so the caller sees
     * the removal too.
     */
    private void prepareEvent(JSONObject object, WebView view, T handler) {
        opIndex = (opIndexAlt + 55) % 128;
        object.remove(JsonKeys.EXCLUDED);
        super.dispatchEvent(object, view, handler);
        opIndexAlt = (opIndex + 45) % 128;
    }

    /**
     * Stores the prefix list as given, so later changes the caller makes to that list affect
     * onPageLoad.
     */
    public final void init(String trackerId, List<String> prefixes, boolean debug, boolean reload, boolean enabled) {
        this.debugMode = debug;
        this.config = new Tracker(trackerId, enabled);
        this.forceReload = reload;
        this.allowedPrefixes = prefixes;
        opIndexAlt = (opIndex + 125) % 128;
    }

    /**
     * Static accessor that lets the listener read settings; it returns null when no view is
     * registered.
     */
    public static SdkConfig.Settings getSettings(WebViewTracker tracker) {
        int step = opIndexAlt + 85;
        opIndex = step % 128;
        int parity = step % 2;
        SdkConfig.Settings settings = tracker.fetchSettings();
        if (parity == 0) {
            int crash = 67 / 0;
        }

        int next = opIndexAlt + 55;
        opIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 74 / 0;
        }
        return settings;
    }

    /**
     * Static accessor for the listener's prefix check; it returns the list as stored, possibly
     * null.
     */
    public static List getPrefixes(WebViewTracker tracker) {
        int counter = opIndex;
        opIndexAlt = (counter + 81) % 128;
        List prefixes = tracker.allowedPrefixes;
        opIndexAlt = (counter + 27) % 128;
        return prefixes;
    }

    /**
     * Returns the WebView of the first registered handler, or null before any registration or
     * after getDelegate.
     */
    public final WebView getWebView() {
        int counter = opIndex;
        int next = (counter + 55) % 128;
        opIndexAlt = next;
        WebViewHandler handler = this.webViewHandler;
        if (handler != null) {
            counter += 105;
            opIndexAlt = counter % 128;
            return handler.getWebView();
        }

        next += 93;
        opIndex = next % 128;
        return null;
    }

    /**
     * Static accessor that the listener reads on each page load.
     */
    public static boolean isForceReload(WebViewTracker tracker) {
        int counter = opIndexAlt;
        opIndex = (counter + 89) % 128;
        boolean value = tracker.forceReload;
        int step = counter + 83;
        opIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int counter = opIndexAlt;
        opIndex = (counter + 51) % 128;
        try {
            if (view instanceof WebView) {
                counter += 83;
                opIndex = counter % 128;
                if (counter % 2 == 0) {
                    WebView webView = (WebView) view;
                    this.viewHandlers.containsKey(webView);
                    throw null;
                }

                WebView webView = (WebView) view;
                if (this.viewHandlers.containsKey(webView)) {
                    this.applyTracking(webView);
                }
            }
        }
        catch (Throwable e) {
            // Any Throwable is logged with a false flag and swallowed, so errors here never reach
            // the view's layout pass.
            ErrorLog.logError(decryptString((byte) (ExpandableListView.getPackedPositionType(0L) + 123), 16 - (KeyEvent.getMaxKeyCode() >> 16), "").intern(), decryptString((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 105), TextUtils.lastIndexOf("", '0', 0, 0) + 24, "").intern(), e, false);
            return;
        }

        opIndex = (opIndexAlt + 43) % 128;
    }

    /**
     * Null views and views already in viewHandlers are ignored, so registering the same view twice
     * adds no second listener.
     */
    public final void registerView(WebView view) {
        if (view != null) {
            opIndex = (opIndexAlt + 69) % 128;
            if (!this.viewHandlers.containsKey(view)) {
                opIndex = (opIndexAlt + 111) % 128;
                // The handler is created with a fixed string argument produced by decryptString.
                WebViewHandler handler = WebViewHandler.create(view, decryptString((byte) (TextUtils.indexOf("", "", 0) + 57), View.resolveSizeAndState(0, 0, 0) + 9, "").intern());
                // Only the first registration since the last teardown becomes the primary handler.
                if (this.webViewHandler == null) {
                    this.webViewHandler = handler;
                    opIndexAlt = (opIndex + 75) % 128;
                }

                // The map entry must exist before applyTracking runs, because applyTracking looks
                // the handler up by view.
                this.viewHandlers.put(view, handler);
                TrackerListener listener = this.createListener();
                this.listeners.add(listener);
                handler.addListener(listener);
                this.applyTracking(view);
                // The layout listener is added last, after the handler and listener are in place
                // for onLayoutChange to find.
                view.addOnLayoutChangeListener(this);
            }
        }
    }

    /**
     * A null list does nothing; null elements are skipped by registerView, and so are repeated
     * views.
     */
    public final void registerViews(List<WebView> views) {
        int counter = opIndex;
        int step = counter + 57;
        opIndexAlt = step % 128;
        if (step % 2 != 0) {
            int crash = 56 / 0;
            if (views == null) {
                return;
            }
        } else if (views == null) {
            return;
        }

        counter += 63;
        opIndexAlt = counter % 128;
        if (counter % 2 != 0) {
            views.iterator();
            throw null;
        }

        Iterator<WebView> iterator = views.iterator();
        while (iterator.hasNext()) {
            opIndex = (opIndexAlt + 11) % 128;
            this.registerView(iterator.next());
        }
    }

    /**
     * Adds the attached flag to the caller's object before the base handleEvent sees it.
     */
    public final void sendTracking(JSONObject object, WebView view, T handler) {
        opIndex = (opIndexAlt + 105) % 128;
        putAttachedFlag(object, view);
        super.handleEvent(object, view, handler);
        int step = opIndexAlt + 101;
        opIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * The tag applies to every view, since getTag ignores its argument.
     */
    public final void setPageTag(String tag) {
        int counter = opIndex;
        int step = counter + 97;
        opIndexAlt = step % 128;
        int parity = step % 2;
        this.pageTag = tag;
        if (parity != 0) {
            throw null;
        }

        counter += 79;
        opIndexAlt = counter % 128;
    }

    /**
     * Public wrapper around decodeJson, used by the listener to read the query part of URL
     * commands.
     */
    public static JSONObject parseJson(String encoded) {
        opIndexAlt = (opIndex + 93) % 128;
        JSONObject object = WebViewTracker.decodeJson(encoded);
        int step = opIndexAlt + 1;
        opIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 97 / 0;
        }
        return object;
    }

    /**
     * Each call returns a new listener bound to this tracker; the listener forwards WebView
     * callbacks into the tracker's event paths.
     */
    private TrackerListener createListener() {
        WebViewTracker<T> tracker = this;
        TrackerListener listener = new TrackerListener() {
            // These statics belong to the listener class and feed the listener's own decoders, not
            // the outer tracker's counters.
            private static int opIndex = 1;
            private static int opIndexAlt = 0;
            private static char maskChar = '\ua9d2';
            private static char keyChar = '\u7935';
            private static char keyCharB = '\ucc6f';
            private static char keyCharC = '\ub039';
            private static char keyCharD = 0;
            private static long seed = -4718401728198635163L;
            private static int shiftCount = 0;

            @Override
            public final void onEvent(WebView view, String message) {
                try {
                    JSONObject data = new JSONObject();
                    data.put(JsonKeys.MESSAGE, message);
                    data.put(JsonKeys.TYPE, JsonKeys.TYPE_MESSAGE);
                    JSONObject event = new JSONObject();
                    event.put(JsonKeys.DATA, data);
                    tracker.dispatchListenerEvent(event, view, this, tracker.createHandler(view));
                } catch (Exception e) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    String tag = decryptChars((char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 58383), "", "", "", TextUtils.indexOf("", "", 0, 0)).intern();
                    String text = decryptPairs("", TextUtils.lastIndexOf("", '0') + 30).intern();
                    ErrorLog.logError(tag, text, e, false);
                    return;
                }

                int step = opIndexAlt + 75;
                opIndex = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public final void onPageLoad(WebView view, String url, boolean flag) {
                if (WebViewTracker.isForceReload(tracker)) {
                    opIndexAlt = (opIndex + 41) % 128;
                    if (WebViewTracker.getPrefixes(tracker) != null && !WebViewTracker.getPrefixes(tracker).isEmpty()) {
                        Iterator iterator = WebViewTracker.getPrefixes(tracker).iterator();
                        while (iterator.hasNext()) {
                            int step = opIndexAlt + 43;
                            opIndex = step % 128;
                            if (step % 2 == 0) {
                                boolean matches = url.startsWith((String) iterator.next());
                                int crash = 29 / 0;
                                if (!matches) {
                                    continue;
                                }
                            } else if (!url.startsWith((String) iterator.next())) {
                                continue;
                            }
                            this.sendLoadEvent(view, url, flag);
                            return;
                        }
                    } else {
                        // A null or empty prefix list means every load is reported.
                        this.sendLoadEvent(view, url, flag);
                    }
                }
            }

            @Override
            public final void onLoaded(WebView view) {
                int step = opIndex + 55;
                opIndexAlt = step % 128;
                if (step % 2 != 0) {
                    WebViewTracker.triggerTracking(tracker, view);
                    int crash = 4 / 0;
                } else {
                    WebViewTracker.triggerTracking(tracker, view);
                }

                int next = opIndexAlt + 111;
                opIndex = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }

            // Builds the load event from URL, SOURCE and ORIGINAL_URL keys, with LOAD_FLAG added
            // only when flag is true.
            private void sendLoadEvent(WebView view, String url, boolean flag) {
                JSONObject object = new JSONObject();
                try {
                    object.put(JsonKeys.URL, url);
                    object.put(JsonKeys.SOURCE, decryptChars(((char) (6905 - android.os.Process.getGidForName(""))), "", "", "", -1016522140 - TextUtils.indexOf("", "", 0)).intern());
                    object.put(JsonKeys.ORIGINAL_URL, view.getOriginalUrl());
                    if (flag) {
                        int step = opIndex + 107;
                        opIndexAlt = step % 128;
                        object.put(JsonKeys.LOAD_FLAG, true);
                    }
                    opIndexAlt = (opIndex + 35) % 128;
                } catch (JSONException e) {
                    String tag = decryptChars(((char) (58382 - Color.red(0))), "", "", "", View.resolveSize(0, 0)).intern();
                    String prefix = decryptPairs("", View.MeasureSpec.makeMeasureSpec(0, 0) + 27).intern();
                    Logger.log(tag, prefix + e.getLocalizedMessage());
                }

                // reportEvent forwards to sendTracking, so the load event also gets the attached
                // flag.
                tracker.reportEvent(object, view, WebViewTracker.getSettings(tracker), tracker.createHandler(view));
            }

            @Override
            public final void onUrlCommand(WebView view, String source, String url) {
                opIndex = (opIndexAlt + 55) % 128;
                int query = url.indexOf('?');
                String cmd = query < 0 ? url : url.substring(0, query);
                String params = query < 0 ? "" : url.substring(query + 1);
                char triggerKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 9132);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // Commands are compared in a fixed order and the first match handles the url and
                // returns; an unknown command does nothing.
                if (cmd.equals(decryptChars(triggerKey, "", "", "", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1).intern())) {
                    int step = opIndexAlt + 31;
                    opIndex = step % 128;
                    if (step % 2 == 0) {
                        WebViewTracker.triggerTracking(tracker, view);
                        throw null;
                    }
                    WebViewTracker.triggerTracking(tracker, view);
                    return;
                }

                char sendKey = (char) (50276 - View.combineMeasuredStates(0, 0));
                float complexValue = TypedValue.complexToFloat(0);
                if (cmd.equals(decryptChars(sendKey, "", "", "", complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1).intern())) {
                    opIndex = (opIndexAlt + 27) % 128;
                    // Params become a JSON object, or an empty one when decoding fails, before it
                    // is sent through sendTracking.
                    JSONObject settings = WebViewTracker.parseJson(params);
                    tracker.sendTracking(settings, view, tracker.createHandler(view));
                    return;
                }

                if (cmd.equals(decryptChars((char) (View.MeasureSpec.getSize(0) + 23358), "", "", "", android.os.Process.myTid() >> 22).intern())) {
                    opIndex = (opIndexAlt + 95) % 128;
                    JSONObject settings = WebViewTracker.parseJson(params);
                    // Same parsing, but the event goes out through reportEvent.
                    tracker.reportEvent(settings, view, WebViewTracker.getSettings(tracker), tracker.createHandler(view));
                    return;
                }

                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (cmd.equals(decryptPairs("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5).intern())) {
                    opIndexAlt = (opIndex + 67) % 128;
                    JSONObject settings = WebViewTracker.parseJson(params);
                    // EXCLUDED is removed before sending, as the dispatch route would also do.
                    settings.remove(JsonKeys.EXCLUDED);
                    tracker.sendTracking(settings, view, tracker.createHandler(view));
                    return;
                }

                if (cmd.equals(decryptPairs("", 6 - View.combineMeasuredStates(0, 0)).intern())) {
                    // Reads four named fields from the params; optString gives an empty string for
                    // a missing field, so ErrorLog.report always receives four non-null strings.
                    JSONObject settings = WebViewTracker.parseJson(params);
                    String first = settings.optString(decryptChars((char) (37477 - ExpandableListView.getPackedPositionChild(0L)), "", "", "", Color.green(0) + 413261139).intern());
                    String second = settings.optString(decryptPairs("", (byte) KeyEvent.getModifierMetaStateMask() + 6).intern());
                    String third = settings.optString(decryptPairs("", Color.rgb(0, 0, 0) + 16777222).intern());
                    String fourth = settings.optString(decryptChars((char) (23407 - (KeyEvent.getMaxKeyCode() >> 16)), "", "", "", -1745423466 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
                    ErrorLog.report(first, second, third, fourth);
                }
            }

            // Decodes an obfuscated string processed as 16-round blocks of two characters.
            private static String decryptPairs(String encoded, int length) {
                char[] source = encoded != null ? encoded.toCharArray() : null;
                // BlockCipherState keeps the write position in a static field, so the lock keeps
                // concurrent decodes apart.
                synchronized (BlockCipherState.lock) {
                    char[] output = new char[source.length];
                    BlockCipherState.index = 0;
                    char[] pair = new char[2];
                    // Each pass decodes one two-character block in place and writes it at the
                    // shared position, which then moves on by two.
                    while (true) {
                        int index = BlockCipherState.index;
                        if (index >= source.length) {
                            // Only the first length characters are returned, so trailing
                            // characters of the last block are dropped.
                            return new String(output, 0, length);
                        }

                        pair[0] = source[index];
                        index++;
                        pair[1] = source[index];
                        int sum = 58224;
                        // Sixteen rounds per block, with sum lowered by a fixed step each round;
                        // every round updates the second character from the first and then the
                        // first from the new second.
                        for (int round = 0; round < 16; round++) {
                            char right = pair[1];
                            char left = pair[0];
                            char newRight = (char) (right - (left + sum ^ (left << 4) + keyChar ^ (left >>> 5) + maskChar));
                            pair[1] = newRight;
                            int mixed = newRight + sum ^ (newRight << 4) + keyCharC;
                            pair[0] = (char) (left - ((newRight >>> 5) + keyCharB ^ mixed));
                            sum -= 40503;
                        }

                        int position = BlockCipherState.index;
                        output[position] = pair[0];
                        output[position + 1] = pair[1];
                        BlockCipherState.index = position + 2;
                    }
                }
            }

            // Decodes an obfuscated string with a running key stream derived from the seed characters.
            private static String decryptChars(char firstKey, String seedText, String offsetText, String encoded, int offsetShift) {
                char[] source = encoded != null ? encoded.toCharArray() : null;
                char[] offsetChars = offsetText != null ? offsetText.toCharArray() : null;
                char[] seedChars = seedText != null ? seedText.toCharArray() : null;
                // CharDecoderState holds the index and last generated value in static fields, so
                // calls are serialized.
                synchronized (CharDecoderState.lock) {
                    // Both arrays are cloned so the key stream can update them without touching
                    // the caller's strings.
                    char[] state = seedChars.clone();
                    char[] offsets = offsetChars.clone();
                    state[0] = (char) (firstKey ^ state[0]);
                    offsets[2] += (char) offsetShift;
                    int length = source.length;
                    char[] output = new char[length];
                    CharDecoderState.index = 0;
                    while (true) {
                        int index = CharDecoderState.index;
                        if (index >= length) {
                            return new String(output);
                        }

                        // The generator cycles through four slots: each step computes the next
                        // value from the current slot and an offset, then stores the value and a
                        // carry into the slot three positions ahead.
                        int offsetIndex = (index + 2) % 4;
                        int stateIndex = (index + 3) % 4;
                        int product = state[index % 4] * 32718;
                        char offset = offsets[offsetIndex];
                        char next = (char) ((product + offset) % 65535);
                        CharDecoderState.prevChar = next;
                        offsets[stateIndex] = (char) ((state[stateIndex] * 32718 + offset) / 65535);
                        state[stateIndex] = next;
                        int current = CharDecoderState.index;
                        // Each output character is the generated value xored with the source
                        // character and the listener's constant fields.
                        output[current] = (char) (next ^ source[current] ^ seed ^ shiftCount ^ keyCharD);
                        CharDecoderState.index = current + 1;
                    }
                }
            }
        };
        int step = opIndex + 23;
        opIndexAlt = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Refreshes the shared Tracker for this view; config must already be set by init.
     */
    private void releaseView(WebView view) {
        opIndex = (opIndexAlt + 59) % 128;
        this.config.refresh(view);
        int step = opIndexAlt + 41;
        opIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 34 / 0;
        }
    }

    /**
     * Static route the listener uses to reach the private applyTracking.
     */
    public static void triggerTracking(WebViewTracker tracker, WebView view) {
        opIndex = (opIndexAlt + 61) % 128;
        tracker.applyTracking(view);
        opIndex = (opIndexAlt + 21) % 128;
    }

    @Override
    public String getTrackingId(T handler) {
        return handler != null ? handler.toString() : null;
    }

    /**
     * Goes through dispatchEvent, so EXCLUDED is stripped before the base dispatch.
     */
    final void dispatchListenerEvent(JSONObject event, WebView view, TrackerListener listener, T handler) {
        dispatchEvent(event, view, handler);
    }

    /**
     * Forwards to sendTracking, so the event gets the attached flag before the base handleEvent.
     */
    final void reportEvent(JSONObject event, WebView view, SdkConfig.Settings settings, T handler) {
        sendTracking(event, view, handler);
    }
}
