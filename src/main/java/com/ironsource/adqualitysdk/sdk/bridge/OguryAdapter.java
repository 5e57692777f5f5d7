/*
 * Connects the Ogury SDK to the bridge. getHandlers registers two commands that attach listeners
 * to an interstitial or a rewarded ad, findClass maps decoded class names to SDK classes, and
 * getVersion reads the SDK version. Names are built at call time by two decoders: decodeBlocks, a
 * Blowfish-style block decryptor over intKey, and decodeChars, a keyed XOR over charKey. Each
 * decoder locks its own object because it keeps its progress in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryAdapter extends BaseBridge {
    private static int opIndex = 0;
    private static int opState = 1;
    /**
     * Source chars read by decodeChars; every call needs at least offset + length entries here.
     */
    private static char[] charKey = {};
    /**
     * Multiplied by each output position in decodeChars; only the low 16 bits of that product
     * reach the char.
     */
    private static long longKey = -8276372654301581155L;
    /**
     * Subkeys for decodeBlocks: the rounds read entries 0 to 15 and the final step reads 16 and 17
     * of the reversed copy, so at least 18 entries are needed.
     */
    private static int[] intKey = {};

    /**
     * Delegates to registerInterstitialListener, which calls setListener on the given ad; a null
     * ad raises NullPointerException there.
     */
    public static void setInterstitialAdListener(OguryInterstitialAd oguryInterstitialAd, OguryInterstitialAdListener oguryInterstitialAdListener) {
        int i = opState + 29;
        opIndex = i % 128;
        registerInterstitialListener(oguryInterstitialAd, oguryInterstitialAdListener);
        if (i % 2 != 0) {
            int i2 = 14 / 0;
        }
        opIndex = (opState + 125) % 128;
    }

    private static void registerRewardedListener(OguryRewardedAd oguryRewardedAd, OguryRewardedAdListener oguryRewardedAdListener) {
        opIndex = (opState + 3) % 128;
        oguryRewardedAd.setListener(oguryRewardedAdListener);
        int i = opState + 49;
        opIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The rewarded counterpart passes the listener to oguryRewardedAd.setListener through
     * registerRewardedListener, and a null ad raises NullPointerException in the same way.
     */
    public static void setRewardedAdListener(OguryRewardedAd oguryRewardedAd, OguryRewardedAdListener oguryRewardedAdListener) {
        opIndex = (opState + 65) % 128;
        registerRewardedListener(oguryRewardedAd, oguryRewardedAdListener);
        int i = opIndex + 123;
        opState = i % 128;
        if (i % 2 == 0) {
            int i2 = 71 / 0;
        }
    }

    private static void registerInterstitialListener(OguryInterstitialAd oguryInterstitialAd, OguryInterstitialAdListener oguryInterstitialAdListener) {
        opIndex = (opState + 59) % 128;
        oguryInterstitialAd.setListener(oguryInterstitialAdListener);
        int i = opIndex + 61;
        opState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public OguryAdapter(String str) {
        super(str);
    }

    @Override
    public final Map<String, AdapterBase.AdapterHandler> getHandlers() {
        // There are two entries, one for interstitial ads and one for rewarded ads. Each handler
        // expects list.get(0) to be the ad and list.get(1) a listener of the matching type. Fewer
        // than two elements raise IndexOutOfBoundsException, and wrong types raise
        // ClassCastException.
        HashMap<String, AdapterBase.AdapterHandler> hashMap = new HashMap<>();
        hashMap.put(decodeBlocks(new int[]{}, Color.alpha(0) + 25).intern(), new AdapterBase.AdapterHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                OguryAdapter.setInterstitialAdListener((OguryInterstitialAd) list.get(0), (OguryInterstitialAdListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeBlocks(new int[]{}, 21 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new AdapterBase.AdapterHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                OguryAdapter.setRewardedAdListener((OguryRewardedAd) list.get(0), (OguryRewardedAdListener) list.get(1));
                return null;
            }
        });
        int i = opState + 101;
        opIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    @Override
    public final Class findClass(String str) {
        // 65535 is the char form of -1 and marks no match; it falls to the default branch of the
        // second switch and yields null.
        char c = 65535;
        opIndex = (opState + 29) % 128;
        // Each hash case confirms the match with equals against a name decoded by decodeChars or
        // decodeBlocks, so strings that only share a hash still end as null.
        switch (str.hashCode()) {
            case -1704786309:
                if (str.equals(decodeChars((char) (19026 - View.MeasureSpec.getSize(0)), (android.os.Process.myPid() >> 22) + 20,
                        49 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    opIndex = (opState + 47) % 128;
                    c = 1;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case -734879533:
                if (str.equals(decodeChars((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        10 - TextUtils.lastIndexOf("", '0'), 102 - TextUtils.indexOf("", '0')).intern())) {
                    c = 7;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 76142724: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeBlocks(new int[]{}, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4).intern())) {
                    c = 2;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            }
            case 82913255:
                if (str.equals(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 28).intern())) {
                    c = 4;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 186993737:
                if (str.equals(decodeBlocks(new int[]{}, 23 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    int i = opState + 57;
                    opIndex = i % 128;
                    if (i % 2 != 0) {
                        break;
                    } else {
                        c = 6;
                        break;
                    }
                } else {
                    c = 65535;
                    break;
                }
            case 1169123445:
                if (str.equals(decodeChars((char) (768 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        14 - TextUtils.indexOf("", '0', 0, 0), Color.alpha(0) + 88).intern())) {
                    c = 5;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 1789379091:
                if (str.equals(decodeChars((char) (17450 - AndroidCharacter.getMirror('0')), 19 - TextUtils.getOffsetAfter("", 0),
                        69 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    int i2 = opState + 11;
                    opIndex = i2 % 128;
                    if (i2 % 2 != 0) {
                        c = 4;
                        break;
                    } else {
                        c = 3;
                        break;
                    }
                } else {
                    c = 65535;
                    break;
                }
            case 1866202823: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeChars((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                        Gravity.getAbsoluteGravity(0, 0) + 49, TextUtils.getOffsetBefore("", 0)).intern())) {
                    c = 0;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            }
            default:
                c = 65535;
                break;
        }
        // Codes 0 and 1 both resolve to InterstitialActivity; each remaining code maps to a single
        // ad, listener, reward or SDK entry class.
        switch (c) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
                return Ogury.class;
            case 3:
                Class<OguryInterstitialAd> cls = OguryInterstitialAd.class;
                opIndex = (opState + 65) % 128;
                return cls;
            case 4:
                return OguryInterstitialAdListener.class;
            case 5:
                Class<OguryRewardedAd> cls2 = OguryRewardedAd.class;
                int i3 = opState + 101;
                opIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return cls2;
            case 6:
                return OguryRewardedAdListener.class;
            case 7:
                return OguryReward.class;
            default:
                return null;
        }
    }

    @Override
    public final String getVersion() {
        String str;
        opIndex = (opState + 35) % 128;
        // Any Throwable from the SDK call, Errors as well as Exceptions, becomes a null version
        // instead of propagating.
        try {
            str = Ogury.getSdkVersion();
        } catch (Throwable unused) {
            return null;
        }
        int i = opIndex + 53;
        opState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Decrypts blocks two ints at a time into four chars, so blocks needs an even length and
     * output holds blocks.length * 2 chars; the first length of those are returned, so length must
     * not exceed that size.
     */
    private static String decodeBlocks(int[] blocks, int length) {
        synchronized (IntCipher.LOCK) {
            char[] halves = new char[4];
            char[] output = new char[blocks.length << 1];
            // Works on a clone, so reversing the key order never changes intKey itself.
            int[] keys = (int[]) intKey.clone();
            IntCipher.stateA = 0;
            while (IntCipher.stateA < blocks.length) {
                int position = IntCipher.stateA;
                // Each int splits into its high and low 16 bits. Because char is unsigned, (high
                // << 16) + low rebuilds the int exactly: 0x12345678 gives 0x1234 and 0x5678, then
                // 0x12340000 + 0x5678.
                halves[0] = (char) (blocks[position] >> 16);
                halves[1] = (char) blocks[position];
                halves[2] = (char) (blocks[position + 1] >> 16);
                halves[3] = (char) blocks[position + 1];
                IntCipher.stateB = (halves[0] << 16) + halves[1];
                IntCipher.stateC = (halves[2] << 16) + halves[3];
                // Reversing before the rounds applies the subkeys in reverse order, which runs the
                // Feistel network as decryption; the second reverse below restores the order for
                // the next pair.
                IntCipher.reverseInPlace(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs a subkey into stateB, passes the result through
                    // IntCipher.tableRound, XORs that into stateC, and then swaps the two halves.
                    int next = IntCipher.tableRound(IntCipher.stateB ^= keys[round]) ^ IntCipher.stateC;
                    IntCipher.stateC = IntCipher.stateB;
                    IntCipher.stateB = next;
                }
                // Undo the last swap, then apply the final two key words.
                int saved = IntCipher.stateB;
                IntCipher.stateB = IntCipher.stateC;
                IntCipher.stateC = saved ^ keys[16];
                IntCipher.stateB ^= keys[17];
                // Splits the two result words back into four chars, high half first, in the same
                // order they were read.
                halves[0] = (char) (IntCipher.stateB >>> 16);
                halves[1] = (char) IntCipher.stateB;
                halves[2] = (char) (IntCipher.stateC >>> 16);
                halves[3] = (char) IntCipher.stateC;
                IntCipher.reverseInPlace(keys);
                int index = IntCipher.stateA;
                output[index << 1] = halves[0];
                output[(index << 1) + 1] = halves[1];
                output[(index << 1) + 2] = halves[2];
                output[(index << 1) + 3] = halves[3];
                // Advances by two because each pass consumes two ints and writes four chars
                // starting at index * 2.
                IntCipher.stateA = index + 2;
            }
            return new String(output, 0, length);
        }
    }

    /**
     * Builds length chars, where char i is charKey[offset + i] XOR the low 16 bits of i * longKey
     * XOR key. At i = 0 the product is zero, so the first char is just charKey[offset] ^ key.
     */
    private static String decodeChars(char key, int length, int offset) {
        // Locks CharCodecState.LOCK because the loop counter lives in the shared static
        // CharCodecState.index.
        synchronized (CharCodecState.LOCK) {
            char[] cArr = new char[length];
            CharCodecState.index = 0;
            while (CharCodecState.index < length) {
                cArr[CharCodecState.index] = (char) (((charKey[offset + CharCodecState.index] ^ (CharCodecState.index * longKey)) ^ key) & 65535);
                CharCodecState.index++;
            }
            return new String(cArr);
        }
    }
}
