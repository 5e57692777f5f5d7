/*
 * Supplies the IronSourceAdQuality class, a name and a version string to the SdkProbe contract,
 * and builds an IronSourceInfoSource that carries that version. Both strings come from decode,
 * which runs XorCipher.transform under XorCipher.lock and then unmasks every char after the first
 * four. The static counters branchSeed and branchState are stepped modulo 128, and their parity
 * chooses the length argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceNetworkInfo extends SdkProbe {
    private static int branchSeed;
    private static long key = 2857427371983926496L;
    private static int branchState = 1;

    @Override
    public final Class getSdkClass() {
        int i = (branchState = (branchSeed + 103) % 128) + 13;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int trap = 33 / 0;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getSdkName() {
        int i = branchState + 73;
        branchSeed = i % 128;
        int flag;
        if (i % 2 != 0) {
            flag = 1;
        } else {
            flag = 0;
        }
        // Under an unspecified measure spec resolveSizeAndState returns the size itself, so the
        // argument is 1 for odd i and 0 for even i.
        return decode("", View.resolveSizeAndState(flag, flag, flag)).intern();
    }

    @Override
    public final BaseBridge getDataProvider() {
        BaseBridge infoSource = new IronSourceInfoSource(getSdkVersion());
        int i = branchSeed + 25;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return infoSource;
    }

    @Override
    public final String getSdkVersion() {
        int i = branchState + 5;
        branchSeed = i % 128;
        // For any timeout below 65536 ms the 16-bit shift yields 0, while the 2-bit shift keeps a
        // quarter of the timeout.
        return decode("",
                i % 2 != 0 ? ViewConfiguration.getDoubleTapTimeout() >> 2
                : ViewConfiguration.getDoubleTapTimeout() >> 16).intern();
    }

    // The first four chars of the transformed buffer act as a rolling mask for the rest.
    private static String decode(String imported, int importedLength) {
        char[] transform;
        char[] chars = (char[]) (imported != null ? imported.toCharArray() : imported);
        synchronized (XorCipher.lock) {
            transform = XorCipher.transform(key, chars, importedLength);
            XorCipher.pos = 4;
            while (true) {
                int i = XorCipher.pos;
                if (i >= transform.length) {
                    return new String(transform, 4, transform.length - 4);
                }
                // Only index 4 and above is rewritten, so transform[i % 4] always reads an
                // unmodified header char; at i = 6 the mask is transform[2] and key * 2.
                int offset = i - 4;
                XorCipher.prev = offset;
                transform[i] = (char) (transform[i] ^ transform[i % 4] ^ (key * offset));
                XorCipher.pos++;
            }
        }
    }
}
