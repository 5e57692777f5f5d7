/*
 * Exposes Moloco SDK objects to the BaseBridge mechanism. createHandlers maps decoded string keys
 * to Handler2 callbacks that return the Moloco singleton, read a Banner's show listener, or
 * replace it. findClassByName resolves decoded names to Moloco SDK classes. getSdkVersion reads a
 * static field of Moloco's BuildConfig through the ServiceLocator reflection helper. Every key,
 * class name and field name comes from one of two decoders that share static tables and state,
 * each guarded by its own lock. Two static counters are stepped mod 128 as these calls run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge for the Moloco SDK, built from the JSON text that the constructor passes to BaseBridge
 * unchanged.
 */
public final class MolocoBridge extends BaseBridge {

    // Control-flow counters updated along every path
    private static int branchCounter;

    /**
     * Each update sets one counter to the other plus a constant, taken mod 128, so both stay in
     * 0..127; for example, branchCounter 0 leaves stateCounter at (0 + 55) % 128 = 55 when
     * createHandlers ends.
     */
    private static int stateCounter = 1;

    /**
     * Subtracted from every table entry in decryptString to give the output character.
     */
    private static int characterPosition = 117;

    private static boolean decodeFromChars = true;

    /**
     * Picks the source that decryptString reads: the byte form of keyData when this is set, else
     * the chars of data when decodeFromChars is set, else the int array.
     */
    private static boolean decodeFromBytes = true;

    /**
     * Lookup table that decryptString indexes with each source value shifted by the caller's
     * offset.
     */
    private static char[] cipherChars = {
    };

    /**
     * Round keys for decryptArray: entries 0 to 15 feed the 16 rounds and entries 16 and 17 the
     * final XOR, so at least 18 entries are read.
     */
    private static int[] cipherKeys = {
    };

    public MolocoBridge(final String json) {
        super(json);
    }

    @Override
    public Map<String, Handler2> createHandlers() {
        // A new map is built on each call, so callers never share one handler map.
        HashMap<String, Handler2> handlers = new HashMap<>();

        // The second argument is the number of chars kept from the decoded output; for any
        // double-tap timeout under 65536 ms the shift yields 0, so the length is 20.
        handlers.put(decryptArray(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20).intern(),
                new Handler2() {
            @Override
            public Object handle(List<Object> args, final CallContext context) {
                return getMoloco();
            }
        });

        handlers.put(decryptString(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, final CallContext context) {
                // args must hold a Banner at index 0; a shorter list makes List.get throw, and a
                // wrong type fails the cast.
                return getBannerListener(
                        (Banner) args.get(0)
                );
            }
        });

        handlers.put(decryptArray(new int[]{}, 23 - Color.argb(0, 0, 0, 0)).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, final CallContext context) {
                // Takes the banner from index 0 and the new listener from index 1; the handler
                // returns null because setting has no result.
                setBannerListener(
                        (Banner) args.get(0),
                        (BannerAdShowListener) args.get(1)
                );
                return null;
            }
        });

        stateCounter = (branchCounter + 55) % 128;
        return handlers;
    }

    @Override
    public String getSdkVersion() {
        // The field name is decoded and looked up inside the try, so a failure in either step
        // lands in the catch.
        stateCounter = (branchCounter + 113) % 128;
        String molocoVersion = null;
        try {
            molocoVersion = ServiceLocator.getInstance().getReflection()
                    .readStaticField(BuildConfig.class, decryptString(null, null, 127 - Color.alpha(0), "").intern());
        } catch (Throwable e) {
            // The assignment did not complete here, so molocoVersion is still null and that is
            // what the caller gets.
            return molocoVersion;
        }
        int next = stateCounter + 75;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 72 / 0;
        }
        return molocoVersion;
    }

    /**
     * Resolves a name in two steps. The first switch narrows by hashCode and then confirms with
     * equals against a decoded name, because distinct strings can share a hash. The second switch
     * maps the chosen index to a class. A hash hit whose equals test fails, and any unknown hash,
     * set index -1, which returns null. A null className throws from hashCode.
     */
    @Override
    public Class findClassByName(final String className) {
        // Index 6 is the default; the -1473265726 case is the only one that matches without
        // assigning an index, so that name keeps 6 and resolves to Banner.class.
        int index = 6;
        branchCounter = (stateCounter + 97) % 128;
        switch (className.hashCode()) {
            case -1984684559:
                if (className.equals(decryptString(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1940439161:
                if (className.equals(decryptArray(new int[]{}, View.getDefaultSize(0, 0) + 16).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1921270373:
                if (className.equals(decryptString(null, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127,
                        "").intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -1483746188:
                if (className.equals(decryptArray(new int[]{},
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 12).intern())) {
                    branchCounter = (stateCounter + 99) % 128;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1473265726:
                {
                    // The sign of the packed position is mapped to -1, 0 or 1 before adding 127,
                    // so the decode offset is 126, 127 or 128.
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decryptString(null, null,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127,
                            "").intern())) {
                        branchCounter = (stateCounter + 91) % 128;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1435839138:
                if (className.equals(decryptString(null, null, 127 - View.resolveSize(0, 0),
                        "").intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1413560652:
                {
                    // The same sign mapping is subtracted from 128, so a positive timeout gives
                    // offset 127 and a zero timeout gives 128.
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decryptString(null, null,
                            128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            "").intern())) {
                        branchCounter = (stateCounter + 53) % 128;
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1323289850:
                if (className.equals(decryptString(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        "").intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -789262976:
                if (className.equals(decryptString(null, null, 126 - ExpandableListView.getPackedPositionChild(0L),
                        "").intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -671875674:
                if (className.equals(decryptString(null, null, 126 - TextUtils.indexOf("", '0', 0),
                        "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -556413696:
                if (className.equals(decryptString(null, null, TextUtils.getOffsetBefore("", 0) + 127,
                        "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -543102915:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // A positive CPU time gives offset 127 and a zero time gives 126.
                    if (className.equals(decryptString(null, null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126,
                            "").intern())) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -517600968:
                // The test is inverted here: a mismatch sets -1 and leaves the switch, while a
                // match continues on to index 15, which resolves to MraidActivity.
                if (!className.equals(decryptString(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16),
                        "").intern())) {
                    index = -1;
                    break;
                }
                branchCounter = (stateCounter + 59) % 128;
                index = 15;
                break;
            case -316379660:
                if (className.equals(decryptString(null, null, android.os.Process.getGidForName("") + 128,
                        "").intern())) {
                    branchCounter = (stateCounter + 37) % 128;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (className.equals(decryptArray(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 14).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 664452134:
                // For any pid below 2^22 the shift yields 0, so the output length is 77.
                if (className.equals(decryptArray(new int[]{}, (android.os.Process.myPid() >> 22) + 77).intern())) {
                    int next = stateCounter + 35;
                    branchCounter = next % 128;
                    index = next % 2 != 0 ? 74 : 19;
                    break;
                }
                index = -1;
                break;
            case 704479150:
                if (className.equals(decryptString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                        "").intern())) {
                    branchCounter = (stateCounter + 37) % 128;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1395486086:
                if (className.equals(decryptString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                        "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1928690944:
                if (className.equals(decryptString(null, null, 126 - TextUtils.indexOf("", '0', 0, 0),
                        "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1982491468:
                {
                    // The comparison is against -1 rather than 0, so any time of 0 or more gives 1
                    // and offset 127.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decryptString(null, null,
                            128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            "").intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        // Several index pairs resolve to the same class (5 and 6, 14 and 15, 16 and 17, 18 and
        // 19), and any index without a case, including -1, returns null.
        switch (index) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    /**
     * Reads the Moloco singleton through loadMolocoInstance and steps the counters before and
     * after the read.
     */
    public static Object getMoloco() {
        int next = stateCounter + 125;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            loadMolocoInstance();
            throw null;
        }
        Object moloco = loadMolocoInstance();
        int after = stateCounter + 9;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return moloco;
    }

    /**
     * Delegates to obtainBannerListener, which calls the banner directly, so a null banner throws.
     */
    public static BannerAdShowListener getBannerListener(final Banner banner) {
        branchCounter = (stateCounter + 21) % 128;
        BannerAdShowListener listener = obtainBannerListener(banner);
        int next = stateCounter + 93;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * applyBannerListener runs before the parity value is checked, so the banner's listener is
     * already replaced on both branches.
     */
    public static void setBannerListener(final Banner banner, final BannerAdShowListener listener) {
        int next = stateCounter + 117;
        branchCounter = next % 128;
        int parity = next % 2;
        applyBannerListener(banner, listener);
        if (parity != 0) {
            throw null;
        }
        stateCounter = (branchCounter + 73) % 128;
    }

    private static Object loadMolocoInstance() {
        int next = stateCounter + 103;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            // Moloco.INSTANCE is the SDK's single shared object; both branches read the same
            // field.
            Moloco localMoloco = Moloco.INSTANCE;
            int unused = 0 / 0;
            return localMoloco;
        }
        return Moloco.INSTANCE;
    }

    private static BannerAdShowListener obtainBannerListener(final Banner banner) {
        stateCounter = (branchCounter + 65) % 128;
        // Reads the listener currently held by the banner; nothing is cached on this side.
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        branchCounter = (stateCounter + 87) % 128;
        return adShowListener;
    }

    private static void applyBannerListener(final Banner banner, final BannerAdShowListener listener) {
        branchCounter = (stateCounter + 95) % 128;
        // The listener is passed through as given, so the banner receives exactly what the handler
        // got at args index 1.
        banner.setAdShowListener(listener);
        branchCounter = (stateCounter + 45) % 128;
    }

    // Decodes a string from the character table, reading the indices in reverse order
    private static String decryptString(final String data, final int[] keys, int dataOffset,
        final String keyData) {
        try {
            // Each source is converted only when it is non-null, and the branch picked below reads
            // its source without a null check, so callers must supply the source that matches the
            // flags.
            final byte[] keyBytes = keyData != null ? keyData.getBytes("") : null;
            final char[] dataChars = data != null ? data.toCharArray() : null;
            // DecodeState3 keeps the loop index and length in shared static fields, so the lock
            // stops concurrent calls from corrupting each other's positions.
            synchronized (DecodeState3.LOCK) {
                final char[] result;
                if (decodeFromBytes) {
                    result = new char[keyBytes.length];
                    for (DecodeState3.length = result.length, DecodeState3.index = 0;
                        DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                        // Output position i reads source position length - 1 - i, so the text
                        // comes out reversed; for example, with offset 127 and a byte of 5, the
                        // table index is 132 and the character is the table value minus
                        // characterPosition. Only this branch adds the offset; the other two
                        // subtract it.
                        result[DecodeState3.index] =
                        (char) (
                            cipherChars[
                                keyBytes[DecodeState3.length - 1 - DecodeState3.index]
                                + dataOffset
                            ]
                            - characterPosition
                        );
                    }
                } else if (decodeFromChars) {
                    result = new char[dataChars.length];
                    for (DecodeState3.length = result.length, DecodeState3.index = 0;
                        DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                        result[DecodeState3.index] =
                        (char) (
                            cipherChars[
                                dataChars[DecodeState3.length - 1 - DecodeState3.index]
                                - dataOffset
                            ]
                            - characterPosition
                        );
                    }
                } else {
                    // This branch subtracts the offset from int entries of keys, using the same
                    // reversed order and the same table.
                    result = new char[keys.length];
                    for (DecodeState3.length = result.length, DecodeState3.index = 0;
                        DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                        result[DecodeState3.index] =
                        (char) (
                            cipherChars[
                                keys[DecodeState3.length - 1 - DecodeState3.index]
                                - dataOffset
                            ]
                            - characterPosition
                        );
                    }
                }
                return new String(result);
            }
        } catch (Throwable error) {
            // The caught Throwable, including checked exceptions from getBytes, leaves unchanged
            // through rethrow.
            throw rethrow(error);
        }
    }

    // Decodes pairs of ints with a 16-round Feistel cipher
    private static String decryptArray(final int[] keys, final int length) {
        // IntCipher holds the pair index and both halves in static fields, so the lock serializes
        // every call that uses them.
        synchronized (IntCipher.LOCK) {
            // input length must be a multiple of 2
            char[] key = new char[4];
            // Each input int yields two 16-bit chars, so the buffer is twice the input length.
            final char[] localData = new char[keys.length<<1];
            // The clone lets reverseInPlace reorder keys without touching the shared cipherKeys,
            // and reversing twice for each pair restores the clone's order before the next pair.
            final int[] roundKeys = cipherKeys.clone();


            IntCipher.stateA = 0;

            // stateA steps by 2 and reads keys[stateA + 1], so an odd-length input throws on its
            // last element.
            while(IntCipher.stateA < keys.length){
                // Each int is split into high and low chars; since char is unsigned, (key[0] <<
                // 16) + key[1] rebuilds the original int.
                key[0] = (char) (keys[IntCipher.stateA]>>16);
                key[1] = (char)  keys[IntCipher.stateA];
                key[2] = (char) (keys[IntCipher.stateA+1]>>16);
                key[3] = (char)keys[IntCipher.stateA+1];

                IntCipher.stateC = (key[0]<<16)+key[1];
                IntCipher.stateB = (key[2]<<16)+key[3];

                IntCipher.reverseInPlace(roundKeys);

                for(int round=0; round<16;round++){
                    // Each round XORs a round key into the left half, passes it through
                    // tableRound, XORs that into the right half, and then swaps the halves.
                    IntCipher.stateC ^= roundKeys[round];
                    int intData2 = IntCipher.tableRound(IntCipher.stateC);
                    intData2 ^= IntCipher.stateB;
                    IntCipher.stateB = IntCipher.stateC;
                    IntCipher.stateC = intData2;
                }
                // Swaps the halves back, undoing the swap left over from the last round.
                int intData2 = IntCipher.stateC;
                IntCipher.stateC = IntCipher.stateB;
                IntCipher.stateB = intData2;

                // Xor
                IntCipher.stateB ^=roundKeys[16];
                // Final whitening uses the last two round keys: entry 16 goes into stateB and
                // entry 17 into stateC.
                IntCipher.stateC ^=roundKeys[17];

                // The unsigned shift >>> keeps the sign bit from spreading into the high char.
                key[0] = (char)(IntCipher.stateC>>>16);
                key[1] = (char)(IntCipher.stateC);
                key[2] = (char)(IntCipher.stateB>>>16);
                key[3] = (char)(IntCipher.stateB);

                IntCipher.reverseInPlace(roundKeys);
                // Pair index stateA writes chars stateA*2 through stateA*2 + 3; for example,
                // stateA 2 fills positions 4 to 7.
                localData[IntCipher.stateA<<1] = key[0];
                localData[(IntCipher.stateA<<1) +1] = key[1];
                localData[(IntCipher.stateA<<1) +2] = key[2];
                localData[(IntCipher.stateA<<1) +3] = key[3];

                IntCipher.stateA += 2;
            }

            // Only the first length chars are kept; a length larger than twice the input size
            // makes the String constructor throw.
            return new String(localData,0,length);
        }
    }

    // Rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        // At each call site T is inferred as an unchecked type, so a checked exception passes out
        // without wrapping or a throws clause; the cast does nothing at run time, and the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) error;
    }
}
