package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes Tapjoy placement accessors and Tapjoy classes by lookup key.
 */
public final class TapjoyBridge extends BaseBridge {

    private static int state;

    private static int step = 1;
    private static char gridSize = '\u0007';
    private static long xorKey = 1624956942433939582L;
    private static char[] table = {};

    public TapjoyBridge(String tapjoyVersion) {
        super(tapjoyVersion);
    }

    private static String httpResponseOf(TJPlacementData tJPlacementData) {
        state = (step + 41) % 128;
        String httpResponse = tJPlacementData.getHttpResponse();
        int i = step + 63;
        state = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return httpResponse;
    }

    private static TJPlacementVideoListener videoListenerOf(TJPlacement tJPlacement) {
        step = (state + 25) % 128;
        TJPlacementVideoListener videoListener = tJPlacement.getVideoListener();
        int i = state + 3;
        step = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return videoListener;
    }

    public static String getUrl(TJPlacementData tJPlacementData) {
        step = (state + 117) % 128;
        String url = urlOf(tJPlacementData);
        state = (step + 21) % 128;
        return url;
    }

    public static String getName(TJPlacement tJPlacement) {
        step = (state + 89) % 128;
        String name = nameOf(tJPlacement);
        int i = step + 87;
        state = i % 128;
        if (i % 2 != 0) {
            int i2 = 93 / 0;
        }
        return name;
    }

    public static String getHttpResponse(TJPlacementData tJPlacementData) {
        int i = state + 33;
        step = i % 128;
        if (i % 2 == 0) {
            httpResponseOf(tJPlacementData);
            throw null;
        }
        String httpResponse = httpResponseOf(tJPlacementData);
        state = (step + 53) % 128;
        return httpResponse;
    }

    public static TJPlacementVideoListener getVideoListener(TJPlacement tJPlacement) {
        step = (state + 33) % 128;
        TJPlacementVideoListener listener = videoListenerOf(tJPlacement);
        int i = step + 105;
        state = i % 128;
        if (i % 2 != 0) {
            int i2 = 6 / 0;
        }
        return listener;
    }

    public static TJPlacementListener getListener(TJPlacement tJPlacement) {
        state = (step + 61) % 128;
        TJPlacementListener listener = listenerOf(tJPlacement);
        int i = step + 83;
        state = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    public static String getPlacementName(TJPlacementData tJPlacementData) {
        state = (step + 115) % 128;
        String placementName = placementNameOf(tJPlacementData);
        int i = state + 69;
        step = i % 128;
        if (i % 2 == 0) {
            int i2 = 26 / 0;
        }
        return placementName;
    }

    public static String getLastUrl(TJSplitWebView tJSplitWebView) {
        int i = step + 81;
        state = i % 128;
        int i2 = i % 2;
        String lastUrl = lastUrlOf(tJSplitWebView);
        if (i2 != 0) {
            int i3 = 78 / 0;
        }
        return lastUrl;
    }

    private static String placementNameOf(TJPlacementData tJPlacementData) {
        state = (step + 95) % 128;
        String placementName = tJPlacementData.getPlacementName();
        int i = state + 87;
        step = i % 128;
        if (i % 2 == 0) {
            int i2 = 22 / 0;
        }
        return placementName;
    }

    private static String urlOf(TJPlacementData tJPlacementData) {
        int i = state + 79;
        step = i % 128;
        int i2 = i % 2;
        String url = tJPlacementData.getUrl();
        if (i2 == 0) {
            int i3 = 65 / 0;
        }
        return url;
    }

    @Override
    public final Map<String, BaseBridge.Handler2> createHandlers() {
        HashMap<String, BaseBridge.Handler2> hashMap = new HashMap<>();
        hashMap.put(decodeGrid(16 - View.MeasureSpec.getMode(0), (byte) (Color.rgb(0, 0, 0) + 16777219), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return TapjoyBridge.getPlacementName((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(decodeGrid((ViewConfiguration.getTapTimeout() >> 16) + 6, (byte) (89 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return TapjoyBridge.getUrl((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(decodeGrid(Drawable.resolveOpacity(0, 0) + 15, (byte) (71 - ImageFormat.getBitsPerPixel(0)), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return TapjoyBridge.getHttpResponse((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(decodeXor("", View.MeasureSpec.getMode(0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return TapjoyBridge.getName((TJPlacement) list.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        hashMap.put(decodeXor("", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return TapjoyBridge.getListener((TJPlacement) list.get(0));
            }
        });
        hashMap.put(decodeGrid(TextUtils.lastIndexOf("", '0') + 17, (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 109), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return TapjoyBridge.getVideoListener((TJPlacement) list.get(0));
            }
        });
        int length = TextUtils.indexOf("", "", 0) + 16;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decodeGrid(length, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 116), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                TapjoyBridge.setVideoListener((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeXor("", ImageFormat.getBitsPerPixel(0) + 1).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return TapjoyBridge.getLastUrl((TJSplitWebView) list.get(0));
            }
        });
        step = (state + 57) % 128;
        return hashMap;
    }

    public static void setVideoListener(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        state = (step + 3) % 128;
        applyVideoListener(tJPlacement, tJPlacementVideoListener);
        int i = step + 69;
        state = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes a lookup key by substituting character pairs through the grid table.
     */
    private static String decodeGrid(int length, byte shift, String str) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (GridCipher.lock) {
            char[] grid = table;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                GridCipher.index = 0;
                while (true) {
                    int index = GridCipher.index;
                    if (index >= length) {
                        break;
                    }
                    GridCipher.first = chars[index];
                    GridCipher.second = chars[GridCipher.index + 1];
                    if (GridCipher.first == GridCipher.second) {
                        decoded[GridCipher.index] = (char) (GridCipher.first - shift);
                        decoded[GridCipher.index + 1] = (char) (GridCipher.second - shift);
                    } else {
                        GridCipher.firstRow = GridCipher.first / size;
                        GridCipher.firstColumn = GridCipher.first % size;
                        GridCipher.secondRow = GridCipher.second / size;
                        GridCipher.secondColumn = GridCipher.second % size;
                        if (GridCipher.firstColumn == GridCipher.secondColumn) {
                            GridCipher.firstRow = com.bytedance.sdk.openadsdk.component.reward.a_2.f(GridCipher.firstRow, size, 1, size);
                            GridCipher.secondRow = com.bytedance.sdk.openadsdk.component.reward.a_2.f(GridCipher.secondRow, size, 1, size);
                            int firstCell = GridCipher.firstRow * size + GridCipher.firstColumn;
                            int secondCell = GridCipher.secondRow * size + GridCipher.secondColumn;
                            int position = GridCipher.index;
                            decoded[position] = grid[firstCell];
                            decoded[position + 1] = grid[secondCell];
                        } else if (GridCipher.firstRow == GridCipher.secondRow) {
                            GridCipher.firstColumn = com.bytedance.sdk.openadsdk.component.reward.a_2.f(GridCipher.firstColumn, size, 1, size);
                            GridCipher.secondColumn = com.bytedance.sdk.openadsdk.component.reward.a_2.f(GridCipher.secondColumn, size, 1, size);
                            int firstCell = GridCipher.firstRow * size + GridCipher.firstColumn;
                            int secondCell = GridCipher.secondRow * size + GridCipher.secondColumn;
                            int position = GridCipher.index;
                            decoded[position] = grid[firstCell];
                            decoded[position + 1] = grid[secondCell];
                        } else {
                            int firstCell = GridCipher.firstRow * size + GridCipher.secondColumn;
                            int secondCell = GridCipher.secondRow * size + GridCipher.firstColumn;
                            int position = GridCipher.index;
                            decoded[position] = grid[firstCell];
                            decoded[position + 1] = grid[secondCell];
                        }
                    }
                    GridCipher.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public final Class classFor(String name) {
        int c;
        switch (name.hashCode()) {
            case -1983375197:
                if (name.equals(decodeGrid(14 - android.os.Process.getGidForName(""), (byte) (1 - (ViewConfiguration.getEdgeSlop() >> 16)), "").intern())) {
                    int i = step + 41;
                    state = i % 128;
                    c = i % 2 != 0 ? 82 : 22;
                    break;
                }
                c = -1;
                break;
            case -1687314074: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeGrid((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 28, (byte) (123 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "").intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            }
            case -1640254126: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeGrid(18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 54), "").intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            }
            case -1628534628: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (!name.equals(decodeXor("", 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                    c = -1;
                    break;
                }
                int i = state + 79;
                step = i % 128;
                c = i % 2 == 0 ? 46 : 9;
                break;
            }
            case -1429063965:
                if (name.equals(decodeGrid(19 - TextUtils.getOffsetBefore("", 0), (byte) (8 - TextUtils.getCapsMode("", 0, 0)), "").intern())) {
                    c = 14;
                    break;
                }
                c = -1;
                break;
            case -1414965228:
                if (name.equals(decodeXor("", TextUtils.getTrimmedLength("")).intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case -1147119309: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeXor("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            }
            case -872754855:
                if (name.equals(decodeXor("", -1 - TextUtils.indexOf("", '0')).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case -721136035:
                if (name.equals(decodeGrid(8 - View.resolveSize(0, 0), (byte) (Gravity.getAbsoluteGravity(0, 0) + 51), "").intern())) {
                    int i = step + 17;
                    state = i % 128;
                    c = i % 2 != 0 ? 41 : 13;
                    break;
                }
                c = -1;
                break;
            case -668579974: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeGrid((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31, (byte) (TextUtils.getTrimmedLength("") + 97), "").intern())) {
                    step = (state + 121) % 128;
                    c = 10;
                    break;
                }
                c = -1;
                break;
            }
            case -593336436:
                if (name.equals(decodeGrid(22 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (TextUtils.indexOf("", "", 0, 0) + 45), "").intern())) {
                    c = 23;
                    break;
                }
                c = -1;
                break;
            case -217417742:
                if (name.equals(decodeXor("", ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                    int i = state + 113;
                    step = i % 128;
                    c = i % 2 == 0 ? 63 : 6;
                    break;
                }
                c = -1;
                break;
            case 178410181: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeGrid((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 25, (byte) (109 - ExpandableListView.getPackedPositionType(0L)), "").intern())) {
                    c = 25;
                    break;
                }
                c = -1;
                break;
            }
            case 206635148:
                if (name.equals(decodeXor("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 268330895:
                if (name.equals(decodeGrid(TextUtils.indexOf("", '0', 0, 0) + 17, (byte) (TextUtils.getTrimmedLength("") + 6), "").intern())) {
                    state = (step + 45) % 128;
                    c = 19;
                    break;
                }
                c = -1;
                break;
            case 327820672:
                if (name.equals(decodeGrid((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24, (byte) (10 - TextUtils.indexOf("", '0', 0)), "").intern())) {
                    c = 18;
                    break;
                }
                c = -1;
                break;
            case 705136807: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeGrid((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10, (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 90), "").intern())) {
                    c = 20;
                    break;
                }
                c = -1;
                break;
            }
            case 741045788:
                if (name.equals(decodeXor("", -1 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 832039888:
                if (name.equals(decodeXor("", ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            case 906946425:
                if (name.equals(decodeXor("", TextUtils.getTrimmedLength("")).intern())) {
                    c = 15;
                    break;
                }
                c = -1;
                break;
            case 1317517621:
                if (name.equals(decodeXor("", ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    int i = state + 29;
                    step = i % 128;
                    c = i % 2 == 0 ? 112 : 24;
                    break;
                }
                c = -1;
                break;
            case 1504750787: {
                int keyLength = (ViewConfiguration.getTouchSlop() >> 8) + 9;
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeGrid(keyLength, (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14), "").intern())) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            }
            case 1519750415: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeGrid(11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (byte) (TextUtils.indexOf("", '0', 0) + 115), "").intern())) {
                    c = 21;
                    break;
                }
                c = -1;
                break;
            }
            case 1815593736: {
                int keyLength = android.os.Process.getGidForName("") + 8;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (!name.equals(decodeGrid(keyLength, (byte) (17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), "").intern())) {
                    c = -1;
                    break;
                }
                int i = state + 43;
                step = i % 128;
                if (i % 2 == 0) {
                    c = 5;
                    break;
                }
                c = 7;
                break;
            }
            case 1891461874:
                if (name.equals(decodeGrid(KeyEvent.keyCodeFromString("") + 21, (byte) (Gravity.getAbsoluteGravity(0, 0) + 33), "").intern())) {
                    c = 17;
                    break;
                }
                c = -1;
                break;
            case 2041573826:
                if (name.equals(decodeGrid(28 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (Drawable.resolveOpacity(0, 0) + 87), "").intern())) {
                    int i = step + 17;
                    state = i % 128;
                    if (i % 2 != 0) {
                        c = 4;
                        break;
                    }
                    c = 3;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
            case 1: {
                Class<TJAdUnitActivity> activityClass = TJAdUnitActivity.class;
                int i = step + 85;
                state = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return activityClass;
            }
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    private static String lastUrlOf(TJSplitWebView tJSplitWebView) {
        step = (state + 115) % 128;
        String lastUrl = tJSplitWebView.getLastUrl();
        state = (step + 125) % 128;
        return lastUrl;
    }

    private static TJPlacementListener listenerOf(TJPlacement tJPlacement) {
        step = (state + 9) % 128;
        TJPlacementListener listener = tJPlacement.getListener();
        state = (step + 35) % 128;
        return listener;
    }

    private static void applyVideoListener(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        int i = state + 73;
        step = i % 128;
        int i2 = i % 2;
        tJPlacement.setVideoListener(tJPlacementVideoListener);
        if (i2 == 0) {
            int i3 = 63 / 0;
        }
    }

    @Override
    public final String getVersion() {
        step = (state + 29) % 128;
        String version = Tapjoy.getVersion();
        state = (step + 25) % 128;
        return version;
    }

    private static String nameOf(TJPlacement tJPlacement) {
        step = (state + 109) % 128;
        String name = tJPlacement.getName();
        state = (step + 69) % 128;
        return name;
    }

    /**
     * Decodes a lookup key by XOR-ing each character with the key stream; the first four characters are the seed.
     */
    private static String decodeXor(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (XorCipher.lock) {
            char[] decoded = XorCipher.prepare(xorKey, chars, i);
            XorCipher.index = 4;
            while (true) {
                int index = XorCipher.index;
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                int offset = XorCipher.offset = index - 4;
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ offset * xorKey);
                index++;
                XorCipher.index = index;
            }
        }
    }
}
