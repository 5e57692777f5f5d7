/*
 * Exposes bridge entry points that each take a positional List<Object> of script arguments, read
 * typed values from it through BridgeArgs.getArg, and then build WebView clients and View or
 * MediaPlayer listeners, register script handlers, or install listeners. The create methods that
 * take a JsonCallback and a Scope turn an ArgumentSource function plus a list of extra arguments
 * into a platform-style callback. When that callback fires, it calls function.invoke with the
 * scope, the callback and a list built by joinArgumentLists: the event values come first, then the
 * extra arguments. The set methods install a listener directly when the argument at index 2 is
 * true, and otherwise wrap it in a generated class first. Every method reads and rewrites the
 * shared static counters, and the two string decoders serialize through lock objects because their
 * loop position lives in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public final class WebViewBridgeFunctions extends BridgeArgs {
    // Control-flow counters updated on every call
    private static int currentState;
    /**
     * Starts at 1 while currentState starts at 0. Every update adds a non-negative constant to a
     * value in 0..127 and takes it modulo 128, so both counters stay within 0..127.
     */
    private static int previousState = 1;
    /**
     * decodeXorString reads this table at offset + position, so offset plus the requested length
     * must not exceed its length.
     */
    private static char[] xorTable = {};
    /**
     * Multiplied by the character position and folded into each decoded character. The cast to
     * char keeps only the low 16 bits of that long product.
     */
    private static long xorKey = 3044104169763270498L;
    private static boolean useCharSource = true;
    /**
     * decodeLookupString tests this flag before useCharSource, so while it is true the char-array
     * and int-array branches are never reached.
     */
    private static boolean useByteSource = true;
    /**
     * Subtracted from every character looked up in charTable before it is stored in the decoded
     * result.
     */
    private static int tableShift = 12;
    /**
     * Indexed by each source value plus or minus the caller's offset in decodeLookupString.
     */
    private static char[] charTable = {};

    /**
     * Returns whatever WebViewClientFactory builds for the WebView at index 0; the counter update
     * does not feed into the result.
     */
    public static WebViewClient createWebViewClient(List<Object> list) {
        int step = currentState + 39;
        previousState = step % 128;
        int parity = step % 2;
        return WebViewClientFactory.createWebViewClient(BridgeArgs.getArg(list, 0, WebView.class));
    }

    /**
     * Returns the WebChromeClient that WebViewClientFactory builds for the WebView at index 0.
     */
    public static WebChromeClient createWebChromeClient(List<Object> list) {
        previousState = (currentState + 7) % 128;
        WebChromeClient client = WebViewClientFactory.createWebChromeClient(BridgeArgs.getArg(list, 0, WebView.class));
        int step = previousState + 101;
        currentState = step % 128;
        if (step % 2 != 0) {
            int trap = 92 / 0;
        }
        return client;
    }

    /**
     * Passes the element at index 0, read as a plain Object, to ReflectionBridge.isBridgeObject
     * and returns its answer unchanged.
     */
    public static boolean isBridgeObject(List<Object> list) {
        int step = previousState + 49;
        currentState = step % 128;
        int parity = step % 2;
        boolean result = ReflectionBridge.isBridgeObject(BridgeArgs.getArg(list, 0, Object.class));
        currentState = (previousState + 23) % 128;
        return result;
    }

    /**
     * The argument index depends on the counter's parity. With currentState 0, step is 41 (odd)
     * and index 0 is read; with currentState 1, step is 42 (even) and index 1 is read.
     */
    public static Object callWebViewAction(List<Object> list) {
        int step = currentState + 41;
        previousState = step % 128;
        BridgeArgs.getArg(list, step % 2 == 0 ? 1 : 0, WebViewHandler.class).performAction();
        return null;
    }

    /**
     * Calls finish on the WebViewHandler at index 0.
     */
    public static Object callWebViewFinish(List<Object> list) {
        previousState = (currentState + 117) % 128;
        BridgeArgs.getArg(list, 0, WebViewHandler.class).finish();
        int step = currentState + 57;
        previousState = step % 128;
        if (step % 2 == 0) {
            int trap = 10 / 0;
        }
        return null;
    }

    /**
     * Picks the holder by the parity of previousState + 27. For example, previousState 0 gives
     * step 27, which is odd, so index 1 is read. A found holder's value is returned even when that
     * value is null; only a missing holder falls through.
     */
    public static Object getResultValue(List<Object> list) {
        int step = previousState + 27;
        currentState = step % 128;
        ResultHolder holder;
        if (step % 2 != 0) {
            holder = BridgeArgs.getArg(list, 1, ResultHolder.class);
            if (holder != null) {
                return holder.getValue();
            }
        } else {
            holder = BridgeArgs.getArg(list, 0, ResultHolder.class);
            if (holder != null) {
                return holder.getValue();
            }
        }
        int nextStep = currentState + 3;
        previousState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Builds a WebViewHandler from a WebView and a decoded name. The WebView index and the decoder
     * offset both follow the parity of the counter step.
     */
    public static WebViewHandler createWebViewInterface(List<Object> list) {
        int step = previousState + 49;
        currentState = step % 128;
        WebView webView;
        int offset;
        if (step % 2 != 0) {
            webView = BridgeArgs.getArg(list, 1, WebView.class);
            offset = 127 >> TextUtils.indexOf("", 'g');
        } else {
            webView = BridgeArgs.getArg(list, 0, WebView.class);
            offset = 126 - TextUtils.indexOf("", '0');
        }
        WebViewHandler webViewHandler = WebViewHandler.create(webView, decodeLookupString(null, null, offset, "").intern());
        int nextStep = currentState + 99;
        previousState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return webViewHandler;
    }

    /**
     * Returns the OnTouchListener that ListenerFactory builds for the View at index 0.
     */
    public static View.OnTouchListener createTouchListener(List<Object> list) {
        int step = currentState + 73;
        previousState = step % 128;
        int parity = step % 2;
        View.OnTouchListener listener = ListenerFactory.createTouchListener(BridgeArgs.getArg(list, 0, View.class));
        int nextStep = currentState + 69;
        previousState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Public entry used by the callbacks below to build invoke arguments. The event values end up
     * before the entries of the caller-supplied list.
     */
    public static List joinArgumentLists(List list, Object[] args) {
        int step = previousState + 107;
        currentState = step % 128;
        if (step % 2 != 0) {
            mergeArguments(list, args);
            throw null;
        }
        List<Object> merged = mergeArguments(list, args);
        int nextStep = currentState + 51;
        previousState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return merged;
    }

    /**
     * The index of the record follows the counter parity, as in callWebViewAction. The record goes
     * into the HandlerRegistry singleton, which unregisterScriptHandler later removes it from.
     */
    public static Object registerScriptHandler(List<Object> list) {
        int step = currentState + 57;
        previousState = step % 128;
        ScriptHandlerRecord record = BridgeArgs.getArg(list, step % 2 == 0 ? 1 : 0, ScriptHandlerRecord.class);
        HandlerRegistry.getInstance().register(record);
        return null;
    }

    /**
     * The player comes from index 1 or index 0 depending on parity, while the listener is always
     * read from index 1. A missing index 2 counts as false, so the listener is then wrapped.
     */
    public final Object setPlayerPreparedListener(List<Object> list) {
        int step = previousState + 19;
        currentState = step % 128;
        MediaPlayer player;
        PreparedListenerWrapper.PreparedCallback listener;
        if (step % 2 != 0) {
            player = BridgeArgs.getArg(list, 1, MediaPlayer.class);
            listener = BridgeArgs.getArg(list, 1, PreparedListenerWrapper.PreparedCallback.class);
            if (hasTrueArgument(list, 2)) {
                ListenerFactory.setPreparedListener(player, listener);
                return null;
            }
        } else {
            player = BridgeArgs.getArg(list, 0, MediaPlayer.class);
            listener = BridgeArgs.getArg(list, 1, PreparedListenerWrapper.PreparedCallback.class);
            if (hasTrueArgument(list, 2)) {
                ListenerFactory.setPreparedListener(player, listener);
                return null;
            }
        }
        // Without the flag, the listener is installed wrapped in WebViewBridgeFunctions$5 rather
        // than as given.
        ListenerFactory.setPreparedListener(player, new WebViewBridgeFunctions$5(listener));
        currentState = (previousState + 97) % 128;
        return null;
    }

    /**
     * Index 0 holds the script function and index 1 the extra-argument list. The returned listener
     * captures both, plus the scope and callback, and replays them on every seek-complete event.
     */
    public final Object createPlayerSeekCompleteListener(JsonCallback callback, List<Object> list, Scope scope) {
        SeekCompleteListenerWrapper.SeekCompleteCallback listener;
        try {
            ArgumentSource function = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            List<Object> callbackArgs = BridgeArgs.getListArg(list, 1);
            listener = new SeekCompleteListenerWrapper.SeekCompleteCallback() {
                @Override
                public final void dispatch(SeekCompleteListenerWrapper wrapper, MediaPlayer player) {
                    // With extra arguments [a, b], invoke receives [this listener, wrapper,
                    // player, a, b].
                    function.invoke(scope, callback, WebViewBridgeFunctions.joinArgumentLists(callbackArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            // A failure while reading the arguments is logged under the callback's name with a
            // decoded message, and null is returned instead of a listener.
            ErrorReporter.logError(callback.getName(),
                    decodeLookupString(null, null, Color.rgb(0, 0, 0) + 16777343,
                    "")
                    .intern(), e);
            return null;
        }
        int step = currentState + 35;
        previousState = step % 128;
        if (step % 2 == 0) {
            int trap = 54 / 0;
        }
        return listener;
    }

    /**
     * Works like createPlayerSeekCompleteListener, but the listener is dispatched on playback
     * completion with [this, wrapper, player, extras...].
     */
    public final Object createPlayerCompletionListener(JsonCallback callback, List<Object> list, Scope scope) {
        CompletionListenerWrapper.CompletionCallback listener;
        try {
            ArgumentSource function = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            List<Object> callbackArgs = BridgeArgs.getListArg(list, 1);
            listener = new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void dispatch(CompletionListenerWrapper wrapper, MediaPlayer player) {
                    function.invoke(scope, callback, WebViewBridgeFunctions.joinArgumentLists(callbackArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            String name = callback.getName();
            // Each ternary below reduces a platform value to its sign (-1, 0 or 1), so the decoder
            // key, length and offset each move at most one away from their literal bases.
            float minVolume = AudioTrack.getMinVolume();
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long keyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.logError(name,
                    decodeXorString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 49096),
                    47 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                    79 - (keyTimeout2 < 0L ? -1 : keyTimeout2 == 0L ? 0 : 1)).intern(), e);
            return null;
        }
        int step = currentState + 63;
        previousState = step % 128;
        if (step % 2 == 0) {
            int trap = 41 / 0;
        }
        return listener;
    }

    /**
     * Reads two script functions from indices 0 and 1, extra arguments from index 2 and an
     * optional boolean at index 3. It hands all of them, with this instance, the scope and the
     * callback, to WebViewBridgeFunctions$3.
     */
    public final Object createPairedCallback(JsonCallback callback, List<Object> list, Scope scope) {
        WebViewBridgeFunctions$3 result;
        try {
            ArgumentSource firstFunction = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            ArgumentSource secondFunction = BridgeArgs.getArg(list, 1, ArgumentSource.class);
            List<Object> callbackArgs = BridgeArgs.getListArg(list, 2);
            boolean once = hasTrueArgument(list, 3);
            result = new WebViewBridgeFunctions$3(this, firstFunction, secondFunction, callbackArgs, once, scope, callback);
        } catch (Exception e) {
            String name = callback.getName();
            // complexToFraction and PointF.length are given all-zero inputs here, and only the
            // sign of each result feeds the decoder's key and length.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.logError(name,
                    decodeXorString((char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 124 - View.MeasureSpec.getSize(0)).intern(), e);
            return null;
        }
        previousState = (currentState + 111) % 128;
        return result;
    }

    /**
     * Unlike the void listeners, the touch listener returns the script function's result converted
     * with asBoolean back to the ViewTouchHandler.
     */
    public final Object createViewTouchListener(JsonCallback callback, List<Object> list, Scope scope) {
        ViewTouchHandler.TouchListener listener;
        try {
            ArgumentSource function = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            List<Object> callbackArgs = BridgeArgs.getListArg(list, 1);
            listener = new ViewTouchHandler.TouchListener() {
                @Override
                public final boolean dispatch(ViewTouchHandler handler, View view, MotionEvent event) {
                    // Invoke receives [this listener, handler, view, event] followed by the extra
                    // arguments from index 1.
                    return function.invoke(scope, callback, WebViewBridgeFunctions.joinArgumentLists(callbackArgs, new Object[]{this, handler, view, event})).asBoolean();
                }
            };
        } catch (Exception e) {
            ErrorReporter.logError(callback.getName(),
                    decodeLookupString(null, null, 127 - TextUtils.getOffsetBefore("", 0),
                    "")
                    .intern(), e);
            return null;
        }
        currentState = (previousState + 79) % 128;
        return listener;
    }

    /**
     * Builds a click listener whose dispatch invokes the script function with [this, handler,
     * view] followed by the extra arguments.
     */
    public final Object createViewClickListener(JsonCallback callback, List<Object> list, Scope scope) {
        ViewClickHandler.ClickListener listener;
        try {
            ArgumentSource function = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            List<Object> callbackArgs = BridgeArgs.getListArg(list, 1);
            listener = new ViewClickHandler.ClickListener() {
                @Override
                public final void dispatch(ViewClickHandler handler, View view) {
                    function.invoke(scope, callback, WebViewBridgeFunctions.joinArgumentLists(callbackArgs, new Object[]{this, handler, view}));
                }
            };
        } catch (Exception e) {
            ErrorReporter.logError(callback.getName(),
                    decodeXorString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), MotionEvent.axisFromString("") + 1).intern(),
                    e);
            return null;
        }
        currentState = (previousState + 119) % 128;
        return listener;
    }

    /**
     * Reads the view from index 0, the listener from index 1 and the flag from index 2. With the
     * flag true the listener is set as given; otherwise it is wrapped in
     * WebViewBridgeFunctions$14.
     */
    public final Object setViewClickListener(List<Object> list) {
        currentState = (previousState + 25) % 128;
        View view = BridgeArgs.getArg(list, 0, View.class);
        ViewClickHandler.ClickListener listener = BridgeArgs.getArg(list, 1, ViewClickHandler.ClickListener.class);
        if (hasTrueArgument(list, 2)) {
            int step = previousState + 23;
            currentState = step % 128;
            if (step % 2 != 0) {
                ListenerFactory.setClickListener(view, listener);
                throw null;
            }
            ListenerFactory.setClickListener(view, listener);
        } else {
            ListenerFactory.setClickListener(view, new WebViewBridgeFunctions$14(listener));
        }
        return null;
    }

    /**
     * Has no try/catch, unlike the other create methods, so a failure while reading arguments
     * propagates to the caller instead of being logged.
     */
    public final ScriptHandlerRecord createScriptRequest(JsonCallback callback, List<Object> list, Scope scope) {
        ArgumentSource function = BridgeArgs.getArg(list, 0, ArgumentSource.class);
        ArrayList extraArgs = new ArrayList<>();
        // Extra arguments are copied into a fresh list only when the caller passed more than one
        // element, so the request never shares the caller's list.
        if (list.size() > 1) {
            previousState = (currentState + 23) % 128;
            extraArgs.addAll(BridgeArgs.getArg(list, 1, List.class));
        }
        WebViewBridgeFunctions$4 request;
        int divisor;
        // Without a function at index 0, no request object is built.
        if (function != null) {
            request = new WebViewBridgeFunctions$4(extraArgs, function, scope, callback);
            int step = previousState + 13;
            currentState = step % 128;
            if (step % 2 == 0) {
                return request;
            }
            divisor = 55;
        } else {
            int step = currentState + 39;
            previousState = step % 128;
            int parity = step % 2;
            request = null;
            if (parity != 0) {
                return null;
            }
            divisor = 29;
        }
        int trap = divisor / 0;
        return request;
    }

    /**
     * Bundles the function at index 0, the extras at index 1 and the once flag at index 2, with
     * this instance, the scope and the callback, into WebViewBridgeFunctions$1.
     */
    public final Object createReturnCallback(JsonCallback callback, List<Object> list, Scope scope) {
        WebViewBridgeFunctions$1 result;
        try {
            ArgumentSource function = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            List<Object> callbackArgs = BridgeArgs.getListArg(list, 1);
            boolean once = hasTrueArgument(list, 2);
            result = new WebViewBridgeFunctions$1(this, callbackArgs, once, function, scope, callback);
        } catch (Exception e) {
            ErrorReporter.logError(callback.getName(),
                    decodeLookupString(null, null, View.resolveSize(0, 0) + 127,
                    "")
                    .intern(), e);
            return null;
        }
        previousState = (currentState + 79) % 128;
        return result;
    }

    /**
     * The primitive what and extra codes are boxed before being passed on. Invoke receives [this,
     * handler, player, what, extra, extras...], and its asBoolean result is returned to the
     * MediaErrorHandler.
     */
    public final Object createPlayerErrorListener(JsonCallback callback, List<Object> list, Scope scope) {
        MediaErrorHandler.ErrorListener listener;
        try {
            ArgumentSource function = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            List<Object> callbackArgs = BridgeArgs.getListArg(list, 1);
            listener = new MediaErrorHandler.ErrorListener() {
                @Override
                public final boolean dispatch(MediaErrorHandler handler, MediaPlayer player, int what, int extra) {
                    return function.invoke(scope, callback,
                            WebViewBridgeFunctions.joinArgumentLists(callbackArgs, new Object[]{this, handler, player, Integer.valueOf(what), Integer.valueOf(extra)}))
                            .asBoolean();
                }
            };
        } catch (Exception e) {
            ErrorReporter.logError(callback.getName(),
                    decodeLookupString(null, null, Color.green(0) + 127,
                    "")
                    .intern(), e);
            return null;
        }
        int step = previousState + 109;
        currentState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Returns the OnClickListener that ListenerFactory builds for the View at index 0.
     */
    public static View.OnClickListener createClickListener(List<Object> list) {
        int step = previousState + 113;
        currentState = step % 128;
        int parity = step % 2;
        return ListenerFactory.createClickListener(BridgeArgs.getArg(list, 0, View.class));
    }

    /**
     * Same flag rule as the other setters: the listener is set as given when index 2 is true, and
     * otherwise wrapped in WebViewBridgeFunctions$10.
     */
    public final Object setPlayerCompletionListener(List<Object> list) {
        previousState = (currentState + 109) % 128;
        MediaPlayer player = BridgeArgs.getArg(list, 0, MediaPlayer.class);
        CompletionListenerWrapper.CompletionCallback listener = BridgeArgs.getArg(list, 1, CompletionListenerWrapper.CompletionCallback.class);
        if (hasTrueArgument(list, 2)) {
            ListenerFactory.setCompletionListener(player, listener);
        } else {
            ListenerFactory.setCompletionListener(player, new WebViewBridgeFunctions$10(listener));
            currentState = (previousState + 9) % 128;
        }
        return null;
    }

    /**
     * The error listener is set directly when index 2 is true; otherwise it is wrapped in
     * WebViewBridgeFunctions$8.
     */
    public final Object setPlayerErrorListener(List<Object> list) {
        MediaPlayer player = BridgeArgs.getArg(list, 0, MediaPlayer.class);
        MediaErrorHandler.ErrorListener listener = BridgeArgs.getArg(list, 1, MediaErrorHandler.ErrorListener.class);
        if (hasTrueArgument(list, 2)) {
            currentState = (previousState + 59) % 128;
            ListenerFactory.setErrorListener(player, listener);
            previousState = (currentState + 9) % 128;
        } else {
            ListenerFactory.setErrorListener(player, new WebViewBridgeFunctions$8(listener));
        }
        return null;
    }

    /**
     * The touch listener is set directly when index 2 is true; otherwise it is wrapped in
     * WebViewBridgeFunctions$15.
     */
    public final Object setViewTouchListener(List<Object> list) {
        View view = BridgeArgs.getArg(list, 0, View.class);
        ViewTouchHandler.TouchListener listener = BridgeArgs.getArg(list, 1, ViewTouchHandler.TouchListener.class);
        if (hasTrueArgument(list, 2)) {
            int step = currentState + 111;
            previousState = step % 128;
            if (step % 2 == 0) {
                ListenerFactory.setTouchListener(view, listener);
                int trap = 1 / 0;
            } else {
                ListenerFactory.setTouchListener(view, listener);
            }
            currentState = (previousState + 55) % 128;
        } else {
            ListenerFactory.setTouchListener(view, new WebViewBridgeFunctions$15(listener));
        }
        return null;
    }

    /**
     * The seek-complete listener is set directly when index 2 is true; otherwise it is wrapped in
     * WebViewBridgeFunctions$2.
     */
    public final Object setPlayerSeekCompleteListener(List<Object> list) {
        previousState = (currentState + 119) % 128;
        MediaPlayer player = BridgeArgs.getArg(list, 0, MediaPlayer.class);
        SeekCompleteListenerWrapper.SeekCompleteCallback listener = BridgeArgs.getArg(list, 1, SeekCompleteListenerWrapper.SeekCompleteCallback.class);
        if (hasTrueArgument(list, 2)) {
            previousState = (currentState + 17) % 128;
            ListenerFactory.setSeekCompleteListener(player, listener);
        } else {
            ListenerFactory.setSeekCompleteListener(player, new WebViewBridgeFunctions$2(listener));
        }
        return null;
    }

    /**
     * Builds a prepared listener that invokes the script function with [this, wrapper, player]
     * followed by the extra arguments from index 1.
     */
    public final Object createPlayerPreparedListener(JsonCallback callback, List<Object> list, Scope scope) {
        PreparedListenerWrapper.PreparedCallback listener;
        try {
            ArgumentSource function = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            List<Object> callbackArgs = BridgeArgs.getListArg(list, 1);
            listener = new PreparedListenerWrapper.PreparedCallback() {
                @Override
                public final void dispatch(PreparedListenerWrapper wrapper, MediaPlayer player) {
                    function.invoke(scope, callback, WebViewBridgeFunctions.joinArgumentLists(callbackArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            ErrorReporter.logError(callback.getName(),
                    decodeXorString((char) KeyEvent.normalizeMetaState(0), (android.os.Process.myPid() >> 22) + 44,
                    33 - TextUtils.indexOf("", '0', 0, 0)).intern(), e);
            return null;
        }
        currentState = (previousState + 89) % 128;
        return listener;
    }

    /**
     * Counterpart of registerScriptHandler. It always reads the record from index 0 and removes it
     * from the HandlerRegistry singleton.
     */
    public static Object unregisterScriptHandler(List<Object> list) {
        currentState = (previousState + 77) % 128;
        ScriptHandlerRecord record = BridgeArgs.getArg(list, 0, ScriptHandlerRecord.class);
        HandlerRegistry.getInstance().unregister(record);
        int step = currentState + 69;
        previousState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Always returns a new ArrayList, so neither the varargs array nor the caller's list is
     * modified. For args [x, y] and list [1] the result is [x, y, 1]; a null list yields just [x,
     * y].
     */
    private static List<Object> mergeArguments(List<Object> list, Object... args) {
        List<Object> merged = new ArrayList<>(Arrays.asList(args));
        if (list != null) {
            previousState = (currentState + 99) % 128;
            merged.addAll(list);
            currentState = (previousState + 1) % 128;
        }
        return merged;
    }

    /**
     * The class at index 0 and the target at index 1 are required. The debug flag at index 2
     * defaults to false. The name at index 3 defaults to the class's simple name. All of them,
     * with this instance and the callback, go to WebViewBridgeFunctions$9.
     */
    public final Object createReflectionBridge(JsonCallback callback, List<Object> list) {
        boolean debug = false;
        Class type = BridgeArgs.getArg(list, 0, Class.class);
        Object target = BridgeArgs.getArg(list, 1, Object.class);
        if (list.size() > 2) {
            debug = BridgeArgs.getArg(list, 2, Boolean.class).booleanValue();
            previousState = (currentState + 95) % 128;
        }
        String className;
        if (list.size() > 3) {
            className = BridgeArgs.getArg(list, 3, String.class);
        } else {
            className = type.getSimpleName();
            previousState = (currentState + 3) % 128;
        }
        return ReflectionBridge.createBridge(type, target, new WebViewBridgeFunctions$9(this, className, debug, callback));
    }

    /**
     * Bundles the once flag from index 2, the function from index 0 and the extras from index 1,
     * with this instance, the scope and the callback, into WebViewBridgeFunctions$6.
     */
    public final Object createCallbackWrapper(JsonCallback callback, List<Object> list, Scope scope) {
        WebViewBridgeFunctions$6 result;
        try {
            ArgumentSource function = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            List<Object> callbackArgs = BridgeArgs.getListArg(list, 1);
            boolean once = hasTrueArgument(list, 2);
            result = new WebViewBridgeFunctions$6(this, once, function, scope, callback, callbackArgs);
        } catch (Exception e) {
            ErrorReporter.logError(callback.getName(),
                    decodeXorString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20491),
                    Drawable.resolveOpacity(0, 0) + 32, TextUtils.lastIndexOf("", '0', 0) + 167).intern(), e);
            return null;
        }
        previousState = (currentState + 93) % 128;
        return result;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key
    private static String decodeXorString(char key, int length, int offset) {
        // The loop position is kept in a shared static field, so concurrent decodes must hold this
        // lock or they would overwrite each other's position.
        synchronized (CharDecodeState.lock) {
            char[] result = new char[length];
            CharDecodeState.position = 0;
            while (true) {
                int position = CharDecodeState.position;
                // A length of zero returns an empty string without reading the table.
                if (position >= length) {
                    return new String(result);
                }
                // Each output character is the table character at offset + position XOR (position
                // × xorKey) XOR key, truncated to 16 bits. Reading past the table's end throws
                // ArrayIndexOutOfBoundsException.
                result[position] = (char) (xorTable[offset + position] ^ position * xorKey ^ key);
                position++;
                CharDecodeState.position = position;
            }
        }
    }

    /**
     * Returns true only when the list has an element at that index and that element, read as a
     * Boolean, is true. A shorter list returns false without reading anything.
     */
    private static boolean hasTrueArgument(List<Object> list, int index) {
        previousState = (currentState + 53) % 128;
        if (list.size() > index && BridgeArgs.getArg(list, index, Boolean.class).booleanValue()) {
            int step = previousState + 119;
            currentState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string by reversed lookup into the character table
    private static String decodeLookupString(String chars, int[] codes, int offset, String byteSource) {
        try {
            // The inputs are converted before the lock is taken, so the synchronized block covers
            // only the table decoding.
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] source = chars != null ? chars.toCharArray() : null;
            // The decoding length and position live in shared static fields, so this lock
            // serializes all callers of this decoder.
            synchronized (TableDecodeState.lock) {
                char[] table = charTable;
                int shift = tableShift;
                if (useByteSource) {
                    // Reads the source bytes from last to first, so the output is reversed. For
                    // three bytes, result[0] comes from bytes[2]. Java bytes are signed, so values
                    // of 0x80 and above are negative before the offset is added.
                    char[] result = new char[TableDecodeState.length = bytes.length];
                    TableDecodeState.position = 0;
                    while (TableDecodeState.position < TableDecodeState.length) {
                        int position = TableDecodeState.position;
                        result[position] = (char) (table[bytes[TableDecodeState.length - 1 - position] + offset] - shift);
                        TableDecodeState.position = position + 1;
                    }
                    return new String(result);
                }
                // The char-array and int-array branches subtract the offset instead of adding it,
                // and they also read their source in reverse.
                if (useCharSource) {
                    char[] result = new char[TableDecodeState.length = source.length];
                    TableDecodeState.position = 0;
                    while (TableDecodeState.position < TableDecodeState.length) {
                        int position = TableDecodeState.position;
                        result[position] = (char) (table[source[TableDecodeState.length - 1 - position] - offset] - shift);
                        TableDecodeState.position = position + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[TableDecodeState.length = codes.length];
                TableDecodeState.position = 0;
                while (TableDecodeState.position < TableDecodeState.length) {
                    int position = TableDecodeState.position;
                    result[position] = (char) (table[codes[TableDecodeState.length - 1 - position] - offset] - shift);
                    TableDecodeState.position = position + 1;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked exception from getBytes, is rethrown as-is rather
            // than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Because of erasure, the cast to T is never checked, so the original throwable escapes
     * unchanged whatever its type. The RuntimeException return type lets callers write throw, but
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
