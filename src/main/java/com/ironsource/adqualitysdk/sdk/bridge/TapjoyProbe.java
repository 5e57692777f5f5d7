package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;

import com.tapjoy.Tapjoy;

public final class TapjoyProbe extends SdkProbe {
    @Override
    public final Class getSdkClass() {
        int current = index;
        sequence = (current + 9) % 128;
        Class cls = Tapjoy.class;
        int i = current + 27;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return cls;
    }

    @Override
    public final String getSdkName() {
        index = (sequence + 87) % 128;
        String name = decodeSymbols(TextUtils.indexOf("", "", 0) + 17, (byte) (AndroidCharacter.getMirror('0') + 47), "").intern();
        index = (sequence + 83) % 128;
        return name;
    }

    @Override
    public final BaseBridge createInfo() {
        TapjoyBridge tapjoyInfo = new TapjoyBridge(getSdkVersion());
        sequence = (index + 41) % 128;
        return tapjoyInfo;
    }

    @Override
    public final String getSdkVersion() {
        int i = index + 105;
        sequence = i % 128;
        return ((i % 2 == 0 ? decodeSymbols((1 + View.getDefaultSize(1, 1)) + 34, (byte) (74 >>> Color.argb(0, 1, 1, 0)), "") : decodeSymbols(6 - View.getDefaultSize(0, 0), (byte) (25 - Color.argb(0, 0, 0, 0)), "")).intern());
    }

    // Decodes character pairs through a square substitution table (Playfair-like).
    private static String decodeSymbols(int i, byte b, String str) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CipherState.lock) {
            char[] cArr = tlstr;
            char c = radValue;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherState.position = 0;
                while (true) {
                    int i2 = CipherState.position;
                    if (i2 >= i) {
                        break;
                    }
                    CipherState.first = charArray[i2];
                    CipherState.second = charArray[CipherState.position + 1];
                    if (CipherState.first == CipherState.second) {
                        cArr2[i2] = (char) (CipherState.first - b);
                        cArr2[i2 + 1] = (char) (CipherState.second - b);
                    } else {
                        CipherState.quotientA = CipherState.first / c;
                        CipherState.remA = CipherState.first % c;
                        CipherState.quotientB = CipherState.second / c;
                        CipherState.remB = CipherState.second % c;
                        if (CipherState.remA == CipherState.remB) {
                            CipherState.quotientA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.quotientA, c, 1, c);
                            CipherState.quotientB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.quotientB, c, 1, c);
                            int i3 = (CipherState.quotientA * c) + CipherState.remA;
                            int i4 = (CipherState.quotientB * c) + CipherState.remB;
                            int i5 = CipherState.position;
                            cArr2[i5] = cArr[i3];
                            cArr2[i5 + 1] = cArr[i4];
                        } else if (CipherState.quotientA == CipherState.quotientB) {
                            CipherState.remA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.remA, c, 1, c);
                            CipherState.remB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.remB, c, 1, c);
                            int i32 = (CipherState.quotientA * c) + CipherState.remA;
                            int i6 = (CipherState.quotientB * c) + CipherState.remB;
                            int i7 = CipherState.position;
                            cArr2[i7] = cArr[i32];
                            cArr2[i7 + 1] = cArr[i6];
                        } else {
                            int i8 = (CipherState.quotientA * c) + CipherState.remB;
                            int i9 = (CipherState.quotientB * c) + CipherState.remA;
                            int i10 = CipherState.position;
                            cArr2[i10] = cArr[i8];
                            cArr2[i10 + 1] = cArr[i9];
                        }
                    }
                    CipherState.position += 2;
                }
            }
            str = new String(cArr2);
        }
        return str;
    }

    private static char[] tlstr = {};
    private static char radValue = '\u0004';

    private static int sequence = 1;
    private static int index = 0;
}
