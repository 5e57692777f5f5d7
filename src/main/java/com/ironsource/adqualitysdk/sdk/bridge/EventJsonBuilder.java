package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsonBuilder {
    private static char pairDivisor = '\u0006';

    public static JSONObject buildEventJson(String value, MediationReporter mediationReporter, boolean flag, EventConfig eventConfig) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (flag) {
                int i = cursor + 75;
                cursorNext = i % 128;
                if (i % 2 == 0) {
                    int length = TextUtils.lastIndexOf("", 'P') + 4;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    jsonObject.put(decodePairs(length,
                            (byte) ((elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1) * 54),
                            "").intern(), false);
                } else {
                    int length = TextUtils.lastIndexOf("", '0') + 3;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    jsonObject.put(decodePairs(length,
                            (byte) (126 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            "").intern(), true);
                }
            }
            if (eventConfig.isFeatureEnabled()) {
                int i2 = cursorNext + 71;
                cursor = i2 % 128;
                String key;
                if (i2 % 2 != 0) {
                    int length = 81 >>> TextUtils.indexOf("", 'T');
                    SystemClock.elapsedRealtime();
                    key = decodePairs(length, (byte) 0, "").intern();
                } else {
                    int length = TextUtils.indexOf("", '0') + 6;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    key = decodePairs(length, (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            "").intern();
                }
                jsonObject.put(key, true);
            }
            int length = TextUtils.indexOf("", "", 0) + 4;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            jsonObject.put(decodePairs(length,
                    (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 25),
                    "").intern(), value);
        } catch (JSONException e) {
            Logger.logException(decodePairs(25 - TextUtils.indexOf("", '0'), (byte) (Color.blue(0) + 39), "").intern(),
                    decodePairs(51 - Color.blue(0), (byte) (Color.rgb(0, 0, 0) + 16777341), "").intern(), e);
        }
        JsonUtils.merge(jsonObject, mediationReporter.getBaseParams());
        JsonUtils.merge(jsonObject, mediationReporter.getExtraParams());
        return jsonObject;
    }

    // Decodes an obfuscated string pair by pair against the alphabet grid.
    private static String decodePairs(int i, byte b, String str) {
        char[] charArray = str != null ? str.toCharArray() : (char[]) null;
        String result;
        synchronized (DecodeStateJ.lock) {
            char[] grid = alphabet;
            char c = pairDivisor;
            char[] decoded = new char[i];
            if (i % 2 != 0) {
                i--;
                decoded[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                DecodeStateJ.index = 0;
                while (true) {
                    int index = DecodeStateJ.index;
                    if (index >= i) {
                        break;
                    }
                    DecodeStateJ.first = charArray[index];
                    DecodeStateJ.second = charArray[DecodeStateJ.index + 1];
                    if (DecodeStateJ.first == DecodeStateJ.second) {
                        decoded[DecodeStateJ.index] = (char) (DecodeStateJ.first - b);
                        decoded[DecodeStateJ.index + 1] = (char) (DecodeStateJ.second - b);
                    } else {
                        DecodeStateJ.row1 = DecodeStateJ.first / c;
                        DecodeStateJ.col1 = DecodeStateJ.first % c;
                        DecodeStateJ.row2 = DecodeStateJ.second / c;
                        DecodeStateJ.col2 = DecodeStateJ.second % c;
                        if (DecodeStateJ.col1 == DecodeStateJ.col2) {
                            DecodeStateJ.row1 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.row1, c, 1, c);
                            DecodeStateJ.row2 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.row2, c, 1, c);
                            int firstPos = DecodeStateJ.row1 * c + DecodeStateJ.col1;
                            int secondPos = DecodeStateJ.row2 * c + DecodeStateJ.col2;
                            int target = DecodeStateJ.index;
                            decoded[target] = grid[firstPos];
                            decoded[target + 1] = grid[secondPos];
                        } else if (DecodeStateJ.row1 == DecodeStateJ.row2) {
                            DecodeStateJ.col1 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.col1, c, 1, c);
                            DecodeStateJ.col2 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.col2, c, 1, c);
                            int firstPos = DecodeStateJ.row1 * c + DecodeStateJ.col1;
                            int secondPos = DecodeStateJ.row2 * c + DecodeStateJ.col2;
                            int target = DecodeStateJ.index;
                            decoded[target] = grid[firstPos];
                            decoded[target + 1] = grid[secondPos];
                        } else {
                            int firstPos = DecodeStateJ.row1 * c + DecodeStateJ.col2;
                            int secondPos = DecodeStateJ.row2 * c + DecodeStateJ.col1;
                            int target = DecodeStateJ.index;
                            decoded[target] = grid[firstPos];
                            decoded[target + 1] = grid[secondPos];
                        }
                    }
                    DecodeStateJ.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private static char[] alphabet = {};

    private static int cursorNext = 1;

    private static int cursor;
}
