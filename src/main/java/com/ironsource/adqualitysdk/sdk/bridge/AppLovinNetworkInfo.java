/*
 * Supplies the AppLovinSdk class, a name and a version string to the SdkProbe contract, and builds
 * an AppLovinInfoSource that carries that version. Name and version both come from decode, which
 * XORs each input char with its index times a factor and the static key, holding DecodeState2.lock
 * throughout. Each overridden method steps the static counters branchSeed and branchState modulo
 * 128, and in getSdkName the counter's parity picks the expression that computes the factor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinNetworkInfo extends SdkProbe {
    private static int branchState = 1;
    private static long key = -197088441985218007L;
    private static int branchSeed;

    @Override
    public final Class getSdkClass() {
        int i = branchSeed + 11;
        branchState = i % 128;
        if (i % 2 == 0) {
            Class sdkClass = AppLovinSdk.class;
            int trap = 31 / 0;
            return sdkClass;
        }
        return AppLovinSdk.class;
    }

    @Override
    public final String getSdkName() {
        int i = branchSeed + 73;
        branchState = i % 128;
        String decoded = decode("",
                i % 2 == 0 ? 64090 / MotionEvent.axisFromString("") : 64090 - MotionEvent.axisFromString("")).intern();
        int next = branchSeed + 63;
        branchState = next % 128;
        if (next % 2 == 0) {
            int trap = 78 / 0;
        }
        return decoded;
    }

    @Override
    public final BaseBridge getDataProvider() {
        // Calling getSdkVersion here means the info source holds the same version string that this
        // probe reports.
        BaseBridge infoSource = new AppLovinInfoSource(getSdkVersion());
        branchSeed = (branchState + 29) % 128;
        return infoSource;
    }

    @Override
    public final String getSdkVersion() {
        branchSeed = (branchState + 1) % 128;
        // getTrimmedLength of an empty string is 0, so the factor passed is 12689.
        String decoded = decode("", TextUtils.getTrimmedLength("") + 12689).intern();
        int i = branchSeed + 37;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return decoded;
    }

    // XORs each char with its position times the given factor and the class key.
    private static String decode(String imported, int importedLength) {
        char[] chars = (char[]) (imported != null ? imported.toCharArray() : imported);
        // offset and index are static fields shared through DecodeState2, so the lock keeps
        // concurrent decodes from overwriting each other's cursor.
        synchronized (DecodeState2.lock) {
            DecodeState2.offset = importedLength;
            char[] result = new char[chars.length];
            DecodeState2.index = 0;
            while (true) {
                int i = DecodeState2.index;
                if (i >= chars.length) {
                    return new String(result);
                }
                // The long key widens the expression and the char cast keeps only its low 16 bits;
                // at index 2 with factor 12689 the mask is 25378 XOR the key's low bits.
                result[i] = (char) (DecodeState2.offset * i ^ chars[i] ^ key);
                DecodeState2.index++;
            }
        }
    }
}
