package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    // Width of the decoding table and the table itself.
    private static char gridSize = '\u0006';
    private static char[] grid = {};
    // Counters driving the opaque branch checks.
    private static int branchState;
    private static int branchSeed = 1;

    public static void mergeJson(JSONObject result, JSONObject delta, boolean removeSecureKeyFlag) {
        int i = (branchState + 85) % 128;
        branchSeed = i;
        if (result != null) {
            i += 17;
            branchState = i % 128;
            if (delta != null) {
                final Iterator<String> keys = delta.keys();
                branchState = (branchSeed + 29) % 128;
                while (keys.hasNext()) {
                    final String next = keys.next();
                    try {
                        result.put(next, delta.opt(next));
                    } catch (JSONException e) {
                    }
                }
                if (removeSecureKeyFlag) {
                    result.remove(JsonKeys.EXCLUDED_KEY);
                }
            }
        }
    }

    public static void merge(JSONObject result, JSONObject delta) {
        branchSeed = (branchState + 37) % 128;
        mergeJson(result, delta, false);
        int i = branchSeed + 67;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static JSONObject copy(JSONObject source) {
        branchSeed = (branchState + 85) % 128;
        JSONObject jsonObject = copyJson(source, false);
        int i = branchSeed + 1;
        branchState = i % 128;
        if (i % 2 != 0) {
            int i1 = 96 / 0;
        }
        return jsonObject;
    }

    public static JSONObject copyJson(JSONObject source, boolean removeKeyFlag) {
        branchState = (branchSeed + 67) % 128;
        if (source == null) {
            return new JSONObject();
        }
        final JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(source.toString());
        } catch (final JSONException e) {
            return new JSONObject();
        }
        if (removeKeyFlag) {
            int i = branchState + 97;
            branchSeed = i % 128;
            jsonObject.remove(JsonKeys.EXCLUDED_KEY);
            if (i % 2 == 0) {
                throw null;
            }
        }
        branchSeed = (branchState + 63) % 128;
        return jsonObject;
    }

    public static List<String> toStringList(JSONArray jsonArray) {
        int i = branchState + 55;
        int i1 = i % 128;
        branchSeed = i1;
        if (i % 2 == 0) {
            throw null;
        }
        if (jsonArray == null) {
            i1 += 23;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 58 / 0;
            }
            return null;
        }
        return toList(jsonArray);
    }

    public static List<String> getStringList(JSONObject jsonObject, String key, List<String> fallback) {
        final JSONArray optJSONArray;
        int i = branchState + 109;
        branchSeed = i % 128;
        if (!(i % 2 == 0)) {
            optJSONArray = jsonObject.optJSONArray(key);
        } else {
            optJSONArray = jsonObject.optJSONArray(key);
            int i2 = 93 / 0;
        }
        if (optJSONArray == null) {
            return fallback;
        }
        List<String> list = toStringList(optJSONArray);
        branchSeed = (branchState + 39) % 128;
        return list;
    }

    public static <T> List<T> toList(JSONArray array) {
        List<T> list = mapArray(array, new ArrayItemMapper<T>() {
            @Override
            public T readItem(final JSONArray jsonArray, final int i) {
                return (T) jsonArray.opt(i);
            }
        });
        int i = branchSeed + 65;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return list;
    }

    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        final Map<String, String> mapObject = mapObject(jsonObject, new KeyValueMapper<String>() {
            @Override
            public String readValue(JSONObject jsonObject, String str) {
                return jsonObject.optString(str, null);
            }
        });
        branchState = (branchSeed + 87) % 128;
        return mapObject;
    }

    public static <T> Map<String, T> mapObject(JSONObject jsonObject, KeyValueMapper<T> keyValueMapper) {
        if (jsonObject == null) {
            branchState = (branchSeed + 71) % 128;
            return null;
        }
        Map<String, T> hashMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            int i2 = branchSeed + 69;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                String str = keys.next();
                hashMap.put(str, keyValueMapper.readValue(jsonObject, str));
                throw null;
            }
            String str2 = keys.next();
            hashMap.put(str2, keyValueMapper.readValue(jsonObject, str2));
        }
        return hashMap;
    }

    public static <T> List<T> mapArray(final JSONArray jsonArray, final ArrayItemMapper<T> arrayItemMapper) {
        branchState = (branchSeed + 1) % 128;
        if (jsonArray == null) {
            return null;
        }
        final List<T> list = new ArrayList<T>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            int i2 = branchSeed + 73;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                arrayItemMapper.readItem(jsonArray, i);
                throw null;
            }
            final T item = arrayItemMapper.readItem(jsonArray, i);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static JSONObject buildTimings(int n, int n2, long n3, long n4) {
        final JSONObject jsonObject = new JSONObject();
        try {
            if (n3 > -1L) {
                branchSeed = (branchState + 21) % 128;
                jsonObject.put(decode((ViewConfiguration.getTouchSlop() >> 8) + 1, (byte) (6 - android.os.Process.getGidForName("")), "").intern(), n);
                jsonObject.put(decode(1 - TextUtils.indexOf("", ""), (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 22), "").intern(), n2);
                int length = 1 - View.MeasureSpec.getSize(0);
                float maxVolume = AudioTrack.getMaxVolume();
                jsonObject.put(decode(length, (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 22), "").intern(), n3);
                int length2 = -ImageFormat.getBitsPerPixel(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                jsonObject.put(decode(length2, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 118), "").intern(), n4);
            } else {
                jsonObject.put(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 1, (byte) (View.combineMeasuredStates(0, 0) + 7), "").intern(), -1);
                jsonObject.put(decode(-TextUtils.lastIndexOf("", '0'), (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 22), "").intern(), -1);
                jsonObject.put(decode((ViewConfiguration.getTapTimeout() >> 16) + 1, (byte) (TextUtils.lastIndexOf("", '0') + 24), "").intern(), -1);
                jsonObject.put(decode(1 - KeyEvent.keyCodeFromString(""), (byte) (View.MeasureSpec.getSize(0) + 119), "").intern(), -1);
            }
        }
        catch (JSONException cause) {
            Logger.logException(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9, (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 57), "").intern(), decode(29 - KeyEvent.normalizeMetaState(0), (byte) (TextUtils.indexOf("", '0', 0) + 4), "").intern(), cause);
        }
        branchSeed = (branchState + 109) % 128;
        return jsonObject;
    }

    private static void encodeObject(final JSONObject jsonObject, final int n) {
        branchState = (branchSeed + 33) % 128;
        encodeKeys(jsonObject, n, null);
        branchSeed = (branchState + 17) % 128;
    }

    // Decodes an obfuscated string constant using the table, two chars at a time.
    private static String decode(int length, byte offset, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = grid;
            char width = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - offset);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - offset);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / width;
                        PairCipherState.firstColumn = PairCipherState.first % width;
                        PairCipherState.secondRow = PairCipherState.second / width;
                        PairCipherState.secondColumn = PairCipherState.second % width;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = com.bytedance.sdk.openadsdk.component.reward.a_2.f(PairCipherState.firstRow, width, 1, width);
                            PairCipherState.secondRow = com.bytedance.sdk.openadsdk.component.reward.a_2.f(PairCipherState.secondRow, width, 1, width);
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            int position = PairCipherState.index;
                            decoded[position] = table[firstIndex];
                            decoded[position + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = com.bytedance.sdk.openadsdk.component.reward.a_2.f(PairCipherState.firstColumn, width, 1, width);
                            PairCipherState.secondColumn = com.bytedance.sdk.openadsdk.component.reward.a_2.f(PairCipherState.secondColumn, width, 1, width);
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            int position = PairCipherState.index;
                            decoded[position] = table[firstIndex];
                            decoded[position + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                            int position = PairCipherState.index;
                            decoded[position] = table[firstIndex];
                            decoded[position + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private static void encodeAll(final JSONArray jsonArray, final int n) throws JSONException {
        int i = 0;
        while (i < jsonArray.length()) {
            int j = branchState + 87;
            branchSeed = j % 128;
            if (j % 2 == 0) {
                encodeArrayItem(jsonArray, i, n);
                i += 97;
            }
            else {
                encodeArrayItem(jsonArray, i, n);
                ++i;
            }
        }
        int k = branchSeed + 71;
        branchState = k % 128;
        if (k % 2 != 0) {
            throw null;
        }
    }

    private static void encodeArrayItem(final JSONArray jsonArray, final int index, final int n) throws JSONException {
        String encoded = encodeValue(jsonArray.opt(index), n);
        if (encoded != null) {
            int i = branchSeed + 59;
            branchState = i % 128;
            int i2 = i % 2;
            jsonArray.put(index, encoded);
            if (i2 != 0) {
                throw null;
            }
            branchState = (branchSeed + 81) % 128;
        }
    }

    private static String encodeValue(final Object o, final int n) throws JSONException {
        if (o instanceof JSONObject) {
            branchSeed = (branchState + 47) % 128;
            encodeObject((JSONObject)o, n);
        }
        else {
            if (o instanceof JSONArray) {
                branchSeed = (branchState + 41) % 128;
                encodeAll((JSONArray)o, n);
                return null;
            }
            if (o instanceof String) {
                String s2;
                final String s = s2 = (String)o;
                if (s.length() > n) {
                    final StringBuilder sb = new StringBuilder().append(s.substring(0, n));
                    final int length = TextUtils.getTrimmedLength("") + 14;
                    final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    s2 = com.bytedance.sdk.openadsdk.component.reward.a_2.j(decode(length, (byte) (108 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), ""), sb);
                }
                return s2;
            }
        }
        return null;
    }

    public static void encodeKeys(JSONObject t, int i, List<String> list) {
        try {
            JSONArray names = t.names();
            if (names != null) {
                branchSeed = (branchState + 37) % 128;
                for (int i2 = 0; i2 < names.length(); i2++) {
                    String optString = names.optString(i2);
                    if (list != null) {
                        int i3 = branchState + 91;
                        branchSeed = i3 % 128;
                        if (i3 % 2 == 0) {
                            list.contains(optString);
                            throw null;
                        }
                        if (list.contains(optString)) {
                            continue;
                        }
                    }
                    encodeField(t, optString, i);
                }
            }
        } catch (JSONException e) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.logException(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 9, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 56), "").intern(), decode(21 - View.resolveSize(0, 0), (byte) (TextUtils.indexOf("", "", 0) + 80), "").intern(), e);
            return;
        }
        int i4 = branchSeed + 121;
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 23 / 0;
        }
    }

    private static void encodeField(final JSONObject jsonObject, final String s, final int n) throws JSONException {
        final int i = branchSeed + 27;
        branchState = i % 128;
        String s3 = null;
        if (i % 2 != 0) {
            encodeValue(jsonObject.opt(s), n);
            throw null;
        }
        final String encodeValue = encodeValue(jsonObject.opt(s), n);
        if (encodeValue != null) {
            if (encodeValue.equals("")) {
                branchState = (branchSeed + 15) % 128;
            }
            else {
                s3 = encodeValue;
            }
            jsonObject.put(s, (Object)s3);
        }
    }

    public interface KeyValueMapper<T>
    {
        T readValue(final JSONObject p0, final String p1);
    }

    public interface ArrayItemMapper<T>
    {
        T readItem(final JSONArray p0, final int p1);
    }
}
