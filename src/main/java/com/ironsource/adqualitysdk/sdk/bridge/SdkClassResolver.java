package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.ads.A0_2;
import com.vungle.ads.A_2;
import com.vungle.ads.B_2;
import com.vungle.ads.C_2;
import com.vungle.ads.D_2;
import com.vungle.ads.E_2;
import com.vungle.ads.G_2;
import com.vungle.ads.I_2;
import com.vungle.ads.N_2;
import com.vungle.ads.O_2;
import com.vungle.ads.U_2;
import com.vungle.ads.V_2;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;
import com.vungle.ads.z0_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SdkClassResolver extends BaseBridge  {

    private static int pendingIndex;

    private static char radix = '\u0007';

    private static int activeIndex = 1;

    private static long xorKey = 5222328405388801064L;

    private static char[] alphabet = {};

    public SdkClassResolver(String str) {
        super(str);
    }

    public static j7.b.c_2 resolveAdUnit(j7.b payload) {
        activeIndex = (pendingIndex + 79) % 128;

        j7.b.c_2 adUnit = readAdUnit(payload);

        activeIndex = (pendingIndex + 23) % 128;

        return adUnit;
    }

    private static String readAppId(j7.d_2 appInfo) {
        int next = activeIndex + 101;
        pendingIndex = next % 128;
        if (next % 2 != 0) {
            appInfo.getAppId();
            throw null;
        }
        return appInfo.getAppId();
    }

    public static String resolveUrl(j7.b.d_2 adRequest) {
        activeIndex = (pendingIndex + 67) % 128;

        String url = readUrl(adRequest);

        int next = pendingIndex + 107;
        activeIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return url;
    }

    public static String resolveCampaign(j7.b.c_2 adUnit) {
        int next = activeIndex + 9;
        pendingIndex = next % 128;
        if (next % 2 != 0) {
            readCampaign(adUnit);
            throw null;
        }
        String readCampaign = readCampaign(adUnit);
        int after = activeIndex + 41;
        pendingIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }

        return readCampaign;
    }

    public static j7.b.g_2 resolveTemplateSettings(j7.b.c_2 adUnit) {
        pendingIndex = (activeIndex + 19) % 128;
        j7.b.g_2 readTemplateSettings = readTemplateSettings(adUnit);
        int next = pendingIndex + 13;
        activeIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return readTemplateSettings;
    }

    public static String resolveAppId(j7.d_2 appInfo) {
        pendingIndex = (activeIndex + 43) % 128;

        String readAppId = readAppId(appInfo);
        pendingIndex = (activeIndex + 103) % 128;

        return readAppId;
    }

    private static j7.b.g_2 readTemplateSettings(j7.b.c_2 adUnit) {
        int next = activeIndex + 125;
        pendingIndex = next % 128;
        if (next % 2 != 0) {
            adUnit.getTemplateSettings();
            throw null;
        }
        return adUnit.getTemplateSettings();
    }

    public static String resolveReferenceId(j7.k_2 placement) {
        activeIndex = (pendingIndex + 67) % 128;

        String readReferenceId = readReferenceId(placement);
        int next = activeIndex + 61;
        pendingIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return readReferenceId;
    }

    public static boolean isRewardedVideo(j7.k_2 placement) {
        activeIndex = (pendingIndex + 83) % 128;
        boolean readRewardedVideo = readRewardedVideo(placement);
        int next = pendingIndex + 115;
        activeIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return readRewardedVideo;
    }

    @Override
    public final String getSdkId() {
        pendingIndex = (activeIndex + 93) % 128;

        String sdkId;
        try {
            sdkId = ServiceLocator.getRegistry().getFactory().find(I_2.class, decodeDigraphString(14 - View.resolveSize(0, 0), (byte) (KeyEvent.keyCodeFromString("") + 126), "").intern());
        } catch (Throwable ignore) {
            return null;
        }
        int next = pendingIndex + 23;
        activeIndex = next % 128;
        if (next % 2 == 0) {
            int unused = 58 / 0;
        }
        return sdkId;
    }

    private static boolean readRewardedVideo(j7.k_2 placement) {
        activeIndex = (pendingIndex + 41) % 128;

        boolean rewardedVideo = placement.isRewardedVideo();
        int next = activeIndex + 33;
        pendingIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 86 / 0;
        }

        return rewardedVideo;
    }

    @Override
    public final Map<String, Handler2> getHandlers() {
        HashMap<String, Handler2> hashMap = new HashMap<>();

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(
                decodeDigraphString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8, (byte) (Color.green(0) + 10), "").intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        return SdkClassResolver.resolveAdUnit((j7.b) args.get(0));
                    }
                }
        );

        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hashMap.put(
                decodeDigraphString(length, (byte) (54 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), "").intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        return SdkClassResolver.resolveAppId((j7.d_2) args.get(0));
                    }
                }
        );

        hashMap.put(
                decodeDigraphString(25 - MotionEvent.axisFromString(""), (byte) (7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        return SdkClassResolver.resolveUrl((j7.b.d_2) args.get(0));
                    }
                }
        );

        hashMap.put(
                decodeDigraphString(MotionEvent.axisFromString("") + 12, (byte) (121 - (android.os.Process.myPid() >> 22)), "").intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        return SdkClassResolver.resolveCampaign((j7.b.c_2) args.get(0));
                    }
                }
        );

        hashMap.put(
                decryptXorString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 10247).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        return SdkClassResolver.resolveReferenceId((j7.k_2) args.get(0));
                    }
                }
        );

        hashMap.put(
                decryptXorString("", View.MeasureSpec.getSize(0) + 41843).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        return SdkClassResolver.resolveTemplateSettings((j7.b.c_2) args.get(0));
                    }
                }
        );

        hashMap.put(
                decryptXorString("", TextUtils.getOffsetBefore("", 0) + 55001).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        return SdkClassResolver.isRewardedVideo((j7.k_2) args.get(0));
                    }
                }
        );

        int next = activeIndex + 65;
        pendingIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    @Override
    public final String getVersion() {
        int next = activeIndex + 29;
        pendingIndex = next % 128;
        int parity = next % 2;
        String version;
        try {
            version = parity != 0
                    ? getSdkId().split(decryptXorString("", 61403 >>> View.resolveSizeAndState(1, 0, 0)).intern())[1]
                    : getSdkId().split(decryptXorString("", View.resolveSizeAndState(0, 0, 0) + 61403).intern())[0];
        } catch (Throwable ignore) {
            return null;
        }
        activeIndex = (pendingIndex + 73) % 128;
        return version;
    }

    private static String readUrl(j7.b.d_2 adRequest) {
        activeIndex = (pendingIndex + 35) % 128;
        String url = adRequest.getUrl();
        pendingIndex = (activeIndex + 41) % 128;
        return url;
    }

    @Override
    public final Class findClass(String str) {
        int next = pendingIndex + 49;
        activeIndex = next % 128;
        if (next % 2 == 0) {
            str.hashCode();
            throw null;
        }
        int hashCode = str.hashCode();
        int i = 1;
        switch (hashCode) {
            case -1836618638: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decryptXorString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 43792).intern())) {
                    int step = activeIndex + 125;
                    pendingIndex = step % 128;
                    if (step % 2 != 0) {
                        break;
                    }
                    i = 0;
                    break;
                }
                i = -1;
                break;
            }
            case -1791176561:
                if (str.equals(decodeDigraphString(8 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) (58 - (ViewConfiguration.getScrollBarSize() >> 8)), "").intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case -1560947009:
                if (str.equals(decryptXorString("", 18899 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case -1494265129:
                if (str.equals(decryptXorString("", 61463 - View.combineMeasuredStates(0, 0)).intern())) {
                    i = 24;
                    break;
                }
                i = -1;
                break;
            case -1435839138:
                if (str.equals(decodeDigraphString(12 - (android.os.Process.myTid() >> 22), (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 54), "").intern())) {
                    int step = activeIndex + 37;
                    pendingIndex = step % 128;
                    i = step % 2 != 0 ? 101 : 15;
                    break;
                }
                i = -1;
                break;
            case -1179107681: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeDigraphString(8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (byte) (93 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)), "").intern())) {
                    i = 25;
                    break;
                }
                i = -1;
                break;
            }
            case -609786639: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeDigraphString(11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (byte) (118 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "").intern())) {
                    int step = activeIndex + 9;
                    pendingIndex = step % 128;
                    i = step % 2 != 0 ? 56 : 21;
                    break;
                }
                i = -1;
                break;
            }
            case -498709917:
                if (str.equals(decryptXorString("", 48947 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    i = 18;
                    break;
                }
                i = -1;
                break;
            case -498060603:
                if (str.equals(decodeDigraphString(9 - (ViewConfiguration.getFadingEdgeLength() >> 16), (byte) (19 - ExpandableListView.getPackedPositionGroup(0L)), "").intern())) {
                    pendingIndex = (activeIndex + 101) % 128;
                    i = 20;
                    break;
                }
                i = -1;
                break;
            case -486531311: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (!str.equals(decryptXorString("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44178).intern())) {
                    i = -1;
                    break;
                }
                pendingIndex = (activeIndex + 31) % 128;
                i = 19;
                break;
            }
            case -393802555:
                if (str.equals(decodeDigraphString(Gravity.getAbsoluteGravity(0, 0) + 18, (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 52), "").intern())) {
                    i = 22;
                    break;
                }
                i = -1;
                break;
            case -43797322:
                if (str.equals(decodeDigraphString(20 - KeyEvent.keyCodeFromString(""), (byte) (113 - (ViewConfiguration.getTouchSlop() >> 8)), "").intern())) {
                    i = 14;
                    break;
                }
                i = -1;
                break;
            case 307971376: {
                int length = 12 - (ViewConfiguration.getEdgeSlop() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeDigraphString(length, (byte) (50 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), "").intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            }
            case 320151695:
                if (str.equals(decodeDigraphString(TextUtils.getOffsetBefore("", 0) + 14, (byte) (Color.rgb(0, 0, 0) + 16777334), "").intern())) {
                    i = 17;
                    break;
                }
                i = -1;
                break;
            case 324239304:
                if (str.equals(decodeDigraphString(14 - View.getDefaultSize(0, 0), (byte) (TextUtils.lastIndexOf("", '0') + 94), "").intern())) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case 389759008:
                if (str.equals(decodeDigraphString(10 - TextUtils.indexOf("", ""), (byte) (android.os.Process.getGidForName("") + 100), "").intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case 484680813:
                if (str.equals(decryptXorString("", (android.os.Process.myPid() >> 22) + 13997).intern())) {
                    int step = activeIndex + 95;
                    pendingIndex = step % 128;
                    if (step % 2 != 0) {
                        i = 5;
                        break;
                    }
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case 870529955:
                if (str.equals(decodeDigraphString(7 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) (android.os.Process.myPid() >> 22), "").intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case 961844241:
                if (str.equals(decodeDigraphString(TextUtils.lastIndexOf("", '0', 0) + 11, (byte) (9 - View.MeasureSpec.getMode(0)), "").intern())) {
                    int step = activeIndex + 121;
                    pendingIndex = step % 128;
                    if (step % 2 != 0) {
                        i = 107;
                        break;
                    }
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 989853769:
                if (str.equals(decodeDigraphString(36 - TextUtils.indexOf("", '0', 0), (byte) (61 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern())) {
                    activeIndex = (pendingIndex + 43) % 128;
                    break;
                }
                i = -1;
                break;
            case 1205766784:
                if (str.equals(decodeDigraphString(TextUtils.indexOf("", '0', 0) + 15, (byte) (16 - TextUtils.getOffsetBefore("", 0)), "").intern())) {
                    i = 23;
                    break;
                }
                i = -1;
                break;
            case 1208038126: {
                float length = PointF.length(0.0F, 0.0F);
                if (!str.equals(decodeDigraphString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15, (byte) (15 - View.MeasureSpec.getSize(0)), "").intern())) {
                    i = -1;
                    break;
                }
                int step = activeIndex + 103;
                pendingIndex = step % 128;
                if (step % 2 != 0) {
                    i = 107;
                    break;
                }
                i = 27;
                break;
            }
            case 1442693170:
                if (str.equals(decryptXorString("", 63901 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    i = 16;
                    break;
                }
                i = -1;
                break;
            case 1505622627:
                if (str.equals(decodeDigraphString(16 - TextUtils.indexOf("", "", 0), (byte) (77 - MotionEvent.axisFromString("")), "").intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case 1839869899: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decryptXorString("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6790).intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            }
            case 1853648591:
                if (str.equals(decryptXorString("", ExpandableListView.getPackedPositionType(0L) + 37589).intern())) {
                    i = 13;
                    break;
                }
                i = -1;
                break;
            case 1930966324: {
                int length = 14 - MotionEvent.axisFromString("");
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeDigraphString(length, (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 117), "").intern())) {
                    i = 26;
                    break;
                }
                i = -1;
                break;
            }
            case 1982630644:
                if (str.equals(decodeDigraphString(6 - Drawable.resolveOpacity(0, 0), (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 46), "").intern())) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return j7.a_2.class;
            case 3:
                return com.vungle.ads.internal.a_2.class;
            case 4:
                return j7.b.class;
            case 5:
                return j7.d_2.class;
            case 6:
                return com.vungle.ads.z_2.class;
            case 7:
                return A_2.class;
            case 8:
                return B_2.class;
            case 9:
            case 10:
                return C_2.class;
            case 11:
                return D_2.class;
            case 12:
                return E_2.class;
            case 13:
                return G_2.class;
            case 14:
                return j7.b.d_2.class;
            case 15:
                return N_2.class;
            case 16:
                return O_2.class;
            case 17:
                return U_2.class;
            case 18:
                return V_2.class;
            case 19:
                return com.vungle.ads.internal.presenter.e_2.class;
            case 20:
                return j7.k_2.class;
            case 21:
                return z0_2.class;
            case 22:
                return A0_2.class;
            case 23:
            case 24:
                return VungleActivity.class;
            case 25:
                return VungleAds.class;
            case 26:
                return com.vungle.ads.internal.network.k_2.class;
            case 27:
                return com.vungle.ads.internal.ui.b.class;
            default:
                return null;
        }
    }

    private static String readReferenceId(j7.k_2 placement) {
        activeIndex = (pendingIndex + 43) % 128;
        String referenceId = placement.getReferenceId();
        pendingIndex = (activeIndex + 77) % 128;
        return referenceId;
    }

    // Each character is XORed with key * position and the fixed xorKey.
    private static String decryptXorString(
            String encryptedData,
            int key)
    {
        char[] encryptedDataBuffer = null;
        if (encryptedData != null)
            encryptedDataBuffer = encryptedData.toCharArray();
        synchronized (DecodeStateI.lock)
        {
            char[] decryptedData;
            DecodeStateI.key = key;
            decryptedData = new char[encryptedDataBuffer.length];
            for(DecodeStateI.index = 0;DecodeStateI.index<encryptedDataBuffer.length; DecodeStateI.index++)
            {
                decryptedData[DecodeStateI.index] = (char) ((int)encryptedDataBuffer[DecodeStateI.index] ^ DecodeStateI.key * DecodeStateI.index ^ xorKey);
            }
            return new String(decryptedData);
        }
    }

    // Decodes character pairs against a radix-wide grid in the alphabet table.
    private static String decodeDigraphString(
            int length,
            byte shift,
            String iv)
    {
        char[] encryptedDataBuffer = null;
        if (iv != null)
            encryptedDataBuffer = iv.toCharArray();
        String result;
        synchronized (DecodeStateJ.lock)
        {
            char[] alphabet = SdkClassResolver.alphabet;
            char radix2 = SdkClassResolver.radix;
            char[] decodedData = new char[length];
            if(length%2 !=0)
            {
                decodedData[length-1]= (char)(encryptedDataBuffer[length-1]-shift);
                length = length-1;
            }
            if(length>1)
            {
                for (DecodeStateJ.index = 0; DecodeStateJ.index < length; DecodeStateJ.index=DecodeStateJ.index+2)
                {
                    DecodeStateJ.first = encryptedDataBuffer[DecodeStateJ.index];
                    DecodeStateJ.second = encryptedDataBuffer[DecodeStateJ.index+1];
                    if(DecodeStateJ.first ==DecodeStateJ.second)
                    {
                        decodedData[DecodeStateJ.index] = (char)(DecodeStateJ.first - shift);
                        decodedData[DecodeStateJ.index+1] = (char)(DecodeStateJ.second - shift);
                    }
                    else
                    {
                        DecodeStateJ.row1 = DecodeStateJ.first / radix2;
                        DecodeStateJ.col1 = DecodeStateJ.first % radix2;
                        DecodeStateJ.row2 = DecodeStateJ.second / radix2;
                        DecodeStateJ.col2 = DecodeStateJ.second % radix2;

                        if (DecodeStateJ.col1 == DecodeStateJ.col2)
                        {
                            DecodeStateJ.row1 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.row1,radix2,1 , radix2);
                            DecodeStateJ.row2 =  com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.row2,radix2,1 , radix2);
                            int index1 = (DecodeStateJ.row1 * radix2) + DecodeStateJ.col1;
                            int index2 = (DecodeStateJ.row2 * radix2) + DecodeStateJ.col2;

                            decodedData[DecodeStateJ.index] = (char)alphabet[index1];
                            decodedData[DecodeStateJ.index + 1] = (char)alphabet[index2];
                        }
                        else if (DecodeStateJ.row1 == DecodeStateJ.row2)
                        {
                            DecodeStateJ.col1 =  com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.col1,radix2,1 , radix2);
                            DecodeStateJ.col2 =  com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.col2,radix2,1 , radix2);
                            int index1 = (DecodeStateJ.row1 * radix2) + DecodeStateJ.col1;
                            int index2 = (DecodeStateJ.row2 * radix2) + DecodeStateJ.col2;

                            decodedData[DecodeStateJ.index] = (char)alphabet[index1];
                            decodedData[DecodeStateJ.index + 1] = (char)alphabet[index2];
                        }

                        else
                        {
                            int index1 = (DecodeStateJ.row1 * radix2) + DecodeStateJ.col2;
                            int index2 = (DecodeStateJ.row2 * radix2) + DecodeStateJ.col1;

                            decodedData[DecodeStateJ.index] = (char)alphabet[index1];
                            decodedData[DecodeStateJ.index+1] = (char)alphabet[index2];
                        }
                    }
                }
            }

            result = new String(decodedData);
        }
        return result;
    }

    private static j7.b.c_2 readAdUnit(j7.b payload) {
        pendingIndex = (activeIndex + 61) % 128;
        j7.b.c_2 adUnit = payload.adUnit();
        activeIndex = (pendingIndex + 109) % 128;
        return adUnit;
    }

    private static String readCampaign(j7.b.c_2 adUnit) {
        pendingIndex = (activeIndex + 53) % 128;

        String campaign = adUnit.getCampaign();
        activeIndex = (pendingIndex + 77) % 128;
        return campaign;
    }
}
