/*
 * Connects the Maio SDK to the bridge layer. getHandlers maps one decoded command name to a
 * handler that installs a listener on MaioAds, findClass resolves decoded class names to SDK
 * classes, and getVersion reports the SDK version. Every lookup string is rebuilt at call time by
 * decodeString, which holds a shared lock while it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BaseBridge {
    /**
     * Key that decodeString multiplies by each character's position and mixes into every character
     * past the first four.
     */
    private static long stringKey = 2781480210412061151L;
    private static int opIndex = 0;
    private static int opState = 1;

    /**
     * Hands the listener to registerListener, which passes it unchanged to
     * MaioAds.setMaioAdsListener.
     */
    public static void setAdsListener(MaioAdsListenerInterface listener) {
        int i = opIndex + 61;
        opState = i % 128;
        if (i % 2 != 0) {
            registerListener(listener);
            opState = (opIndex + 109) % 128;
            return;
        }
        registerListener(listener);
        throw null;
    }

    private static void registerListener(MaioAdsListenerInterface listener) {
        int i = opIndex + 123;
        opState = i % 128;
        if (i % 2 != 0) {
            MaioAds.setMaioAdsListener(listener);
            return;
        }
        MaioAds.setMaioAdsListener(listener);
        throw null;
    }

    public MaioAdapter(String str) {
        super(str);
    }

    @Override
    public final Map<String, AdapterBase.AdapterHandler> getHandlers() {
        // The single handler casts the first argument to MaioAdsListenerInterface, so an empty
        // list raises IndexOutOfBoundsException and an argument of another type raises
        // ClassCastException before the SDK is called.
        Map<String, AdapterBase.AdapterHandler> hashMap = new HashMap<>();
        hashMap.put(decodeString("", 1 - KeyEvent.getDeadChar(0, 0)).intern(), new AdapterBase.AdapterHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                MaioAdapter.setAdsListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        int i = opState + 55;
        opIndex = i % 128;
        if (i % 2 != 0) {
            int i1 = 5 / 0;
        }
        return hashMap;
    }

    @Override
    public final Class findClass(String str) {
        // The match has two steps: the hash picks a candidate branch, then equals against a
        // decoded name confirms it, so a string that only shares a hash ends at -1 and returns
        // null. c starts at 1, so the 1819361677 branch, which breaks without assigning, maps to
        // AdFullscreenActivity.
        int c = 1;
        switch (str.hashCode()) {
            case -1799290762:
                if (str.equals(decodeString("", -android.os.Process.getGidForName("")).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case -1455130644:
                if (str.equals(decodeString("", (android.os.Process.myPid() >> 22) + 1).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case -1303622385:
                if (str.equals(decodeString("", Drawable.resolveOpacity(0, 0) + 1).intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case -1069735125:
                if (str.equals(decodeString("", View.getDefaultSize(0, 0) + 1).intern())) {
                    int i = opState + 67;
                    opIndex = i % 128;
                    if (i % 2 != 0) {
                        c = 2;
                        break;
                    } else {
                        c = 5;
                        break;
                    }
                } else {
                    c = -1;
                    break;
                }
            case -278703286:
                if (str.equals(decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 357386522:
                if (str.equals(decodeString("", Color.argb(0, 0, 0, 0) + 1).intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 1819361677:
                if (str.equals(decodeString("", -TextUtils.indexOf("", '0', 0)).intern())) {
                    break;
                } else {
                    c = -1;
                    break;
                }
            case 1914325723:
                if (str.equals(decodeString("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    opIndex = (opState + 65) % 128;
                    c = 4;
                    break;
                } else {
                    c = -1;
                    break;
                }
            default:
                c = -1;
                break;
        }
        // Codes 1 and 2 both give AdFullscreenActivity, and codes 3 and 4 both give
        // HtmlBasedAdActivity. -1 and any other unlisted code give null.
        switch (c) {
            case 0:
                Class<MaioAds> cls = MaioAds.class;
                int i2 = opIndex + 109;
                opState = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 11 / 0;
                }
                return cls;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    /**
     * Returns what MaioAds.getSdkVersion reports; unlike the Ogury adapter, this method does not
     * catch errors from that call.
     */
    @Override
    public final String getVersion() {
        int i = opIndex + 71;
        opState = i % 128;
        if (i % 2 == 0) {
            MaioAds.getSdkVersion();
            throw null;
        }
        return MaioAds.getSdkVersion();
    }

    /**
     * Takes the working buffer that DecodeState2.prepare builds from stringKey, the chars and i.
     * From index 4 onward it XORs each char with one of the first four (index % 4) and with offset
     * * stringKey, keeping the low 16 bits. The first four chars serve only as a key and are left
     * out of the result; for example, index 6 has offset 2 and pairs with cArr[2].
     */
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The lock guards the static index and offset in DecodeState2, which every caller shares;
        // without it, concurrent decodes would overwrite each other's position.
        synchronized (DecodeState2.LOCK) {
            char[] cArr = DecodeState2.prepare(stringKey, charArray, i);
            DecodeState2.index = 4;
            while (DecodeState2.index < cArr.length) {
                DecodeState2.offset = DecodeState2.index - 4;
                cArr[DecodeState2.index] = (char) (((cArr[DecodeState2.index] ^ cArr[DecodeState2.index % 4]) ^ (DecodeState2.offset * stringKey)) & 65535);
                DecodeState2.index++;
            }
            return new String(cArr, 4, cArr.length - 4);
        }
    }
}
