package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class PlacementTypeLookup extends SdkProbe {
    private static int times = 1;
    private static int count;
    private static char gridWidth = '\u0005';
    private static char[] table = {};

    @Override
    public final Class getTargetClass() {
        int current = times;
        count = (current + 65) % 128;
        Class<PlacementType> target = PlacementType.class;
        count = (current + 57) % 128;
        return target;
    }

    @Override
    public final String getPrimaryKey() {
        int next = count + 79;
        times = next % 128;
        int length;
        byte offset;
        if (next % 2 == 0) {
            length = 107 >> android.os.Process.myTid() % 110;
            offset = (byte) (100 % TextUtils.indexOf("", "", 0));
        } else {
            length = 46 - (android.os.Process.myTid() >> 22);
            offset = (byte) (TextUtils.indexOf("", "", 0) + 24);
        }
        return decode(length, offset,
                "")
                .intern();
    }

    @Override
    public final BaseBridge createDecoder() {
        PlacementTypeAdapter adapter = new PlacementTypeAdapter(getSecondaryKey());
        int next = count + 31;
        times = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getSecondaryKey() {
        int next = count + 71;
        times = next % 128;
        int length;
        int offset;
        if (next % 2 == 0) {
            length = 72 >> TextUtils.indexOf("", "");
            offset = 75 >> (byte) KeyEvent.getModifierMetaStateMask();
        } else {
            length = 6 - TextUtils.indexOf("", "");
            offset = 77 - (byte) KeyEvent.getModifierMetaStateMask();
        }
        return decode(length, (byte) offset, "").intern();
    }

    // Decodes char pairs by looking them up in a grid of gridWidth columns.
    private static String decode(int length, byte offset, String source) {
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        String result;
        synchronized (DecodeStateJ.lock) {
            char[] grid = table;
            char width = gridWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                DecodeStateJ.index = 0;
                while (true) {
                    int index = DecodeStateJ.index;
                    if (index >= length) {
                        break;
                    }
                    DecodeStateJ.first = chars[index];
                    DecodeStateJ.second = chars[DecodeStateJ.index + 1];
                    if (DecodeStateJ.first == DecodeStateJ.second) {
                        decoded[DecodeStateJ.index] = (char) (DecodeStateJ.first - offset);
                        decoded[DecodeStateJ.index + 1] = (char) (DecodeStateJ.second - offset);
                    } else {
                        DecodeStateJ.firstQuot = DecodeStateJ.first / width;
                        DecodeStateJ.firstRem = DecodeStateJ.first % width;
                        DecodeStateJ.secondQuot = DecodeStateJ.second / width;
                        DecodeStateJ.secondRem = DecodeStateJ.second % width;
                        if (DecodeStateJ.firstRem == DecodeStateJ.secondRem) {
                            DecodeStateJ.firstQuot = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.firstQuot, width, 1, width);
                            DecodeStateJ.secondQuot = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.secondQuot, width, 1, width);
                            int firstCell = DecodeStateJ.firstQuot * width + DecodeStateJ.firstRem;
                            int secondCell = DecodeStateJ.secondQuot * width + DecodeStateJ.secondRem;
                            int position = DecodeStateJ.index;
                            decoded[position] = grid[firstCell];
                            decoded[position + 1] = grid[secondCell];
                        } else if (DecodeStateJ.firstQuot == DecodeStateJ.secondQuot) {
                            DecodeStateJ.firstRem = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.firstRem, width, 1, width);
                            DecodeStateJ.secondRem = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.secondRem, width, 1, width);
                            int firstCell = DecodeStateJ.firstQuot * width + DecodeStateJ.firstRem;
                            int secondCell = DecodeStateJ.secondQuot * width + DecodeStateJ.secondRem;
                            int position = DecodeStateJ.index;
                            decoded[position] = grid[firstCell];
                            decoded[position + 1] = grid[secondCell];
                        } else {
                            int firstCell = DecodeStateJ.firstQuot * width + DecodeStateJ.secondRem;
                            int secondCell = DecodeStateJ.secondQuot * width + DecodeStateJ.firstRem;
                            int position = DecodeStateJ.index;
                            decoded[position] = grid[firstCell];
                            decoded[position + 1] = grid[secondCell];
                        }
                    }
                    DecodeStateJ.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
