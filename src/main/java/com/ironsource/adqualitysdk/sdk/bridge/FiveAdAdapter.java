package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdAdapter extends BaseBridge {
    private static int stateCounterB = 1;
    private static char pairModulus = '\u0006';
    private static int stateCounterA;
    private static char[] decodeTable = {};
    private static int shiftAmount = 9;

    public FiveAdAdapter(String str) {
        super(str);
    }


    @Override
    public final String getSdkVersion() {
        int i = stateCounterA + 115;
        stateCounterB = i % 128;
        if (i % 2 == 0) {
            String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            int i1 = 63 / 0;
            return sdkSemanticVersion;
        }
        return FiveAd.getSdkSemanticVersion();
    }

    @Override
    public final Map<String, BaseBridge.Handler2> getHandlers() {
        Map<String, BaseBridge.Handler2> hashMap = new HashMap<>();
        float length = PointF.length(0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        hashMap.put(decodePairs(20 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 60), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.extractAppId((FiveAdConfig) list.get(0));
            }
        });
        hashMap.put(decodePairs(72 - AndroidCharacter.getMirror('0'), (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 87), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.extractSlotId((FiveAdInterface) list.get(0));
            }
        });
        int i = 21 - TextUtils.getTrimmedLength("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hashMap.put(decodeShuffled(true, i, "", 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 106 - TextUtils.indexOf("", '0', 0, 0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.extractFiveAdTag((FiveAdInterface) list.get(0));
            }
        });
        int i1 = ExpandableListView.getPackedPositionChild(0L) + 31;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decodePairs(i1, (byte) (122 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.extractCreativeType((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodePairs(29 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (byte) (ImageFormat.getBitsPerPixel(0) + 17), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.extractAdParameter((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodeShuffled(true, View.resolveSize(0, 0) + 26, "", 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 110).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.extractListener((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodePairs(25 - TextUtils.indexOf("", '0', 0), (byte) (85 - (android.os.Process.myPid() >> 22)), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FiveAdAdapter.setAdListener((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeShuffled(true, 18 - View.resolveSize(0, 0), "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12, ExpandableListView.getPackedPositionChild(0L) + 111).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.getFiveAdSingleton();
            }
        });
        int i2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 35;
        int i3 = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decodeShuffled(false, i2, "", i3, 112 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.extractAdvertiserName((FiveAdCustomLayout) list.get(0));
            }
        });
        hashMap.put(decodePairs(15 - Color.blue(0), (byte) (98 - Color.blue(0)), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FiveAdAdapter.bindLoadListener((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodePairs(20 - TextUtils.indexOf("", "", 0, 0), (byte) (113 - TextUtils.indexOf("", '0', 0)), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FiveAdAdapter.bindViewEventListener((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        int i4 = stateCounterA + 5;
        stateCounterB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return hashMap;
    }

    @Override
    public final Class resolveClass(String str) {
        int c = 0;
        switch (str.hashCode()) {
            case -1836618638: {
                int i1 = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodePairs(i1, (byte) (33 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)), "").intern())) {
                    int i2 = stateCounterA + 63;
                    stateCounterB = i2 % 128;
                    c = i2 % 2 == 0 ? 28 : 13;
                    break;
                }
                c = -1;
                break;
            }
            case -1782131271: {
                int i1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (!str.equals(decodePairs(i1, (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 84), "").intern())) {
                    c = -1;
                    break;
                }
                c = 16;
                break;
            }
            case -962125644: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodePairs((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 22, (byte) (Color.green(0) + 96), "").intern())) {
                    stateCounterA = (stateCounterB + 71) % 128;
                    c = 12;
                    break;
                }
                c = -1;
                break;
            }
            case -939888073: {
                int i1 = 12 - ExpandableListView.getPackedPositionGroup(0L);
                int i2 = 2 - (ViewConfiguration.getTouchSlop() >> 8);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeShuffled(true, i1, "", i2, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 104).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            }
            case -853874964:
                if (str.equals(decodePairs(12 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) (66 - Color.blue(0)), "").intern())) {
                    stateCounterA = (stateCounterB + 101) % 128;
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case -735613671: {
                int i1 = 27 - (ViewConfiguration.getEdgeSlop() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeShuffled(true, i1, "", 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 106).intern())) {
                    stateCounterA = (stateCounterB + 21) % 128;
                    c = 14;
                    break;
                }
                c = -1;
                break;
            }
            case -624329424:
                if (!str.equals(decodePairs(18 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 108), "").intern())) {
                    c = -1;
                    break;
                }
                stateCounterA = (stateCounterB + 85) % 128;
                c = 3;
                break;
            case -295916403: {
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeShuffled(false, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31, "", 24 - (android.os.Process.myPid() >> 22), 111 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    int i1 = stateCounterA + 109;
                    stateCounterB = i1 % 128;
                    c = i1 % 2 == 0 ? 26 : 15;
                    break;
                }
                c = -1;
                break;
            }
            case -189625759: {
                float maxVolume = AudioTrack.getMaxVolume();
                float maxVolume1 = AudioTrack.getMaxVolume();
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeShuffled(true, 19 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", 16 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 110).intern())) {
                    int i1 = stateCounterA + 65;
                    stateCounterB = i1 % 128;
                    c = i1 % 2 == 0 ? 68 : 7;
                    break;
                }
                c = -1;
                break;
            }
            case -6611420:
                if (str.equals(decodeShuffled(false, 15 - Drawable.resolveOpacity(0, 0), "", 6 - (android.os.Process.myPid() >> 22), View.resolveSize(0, 0) + 107).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 636996201: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodePairs((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13, (byte) (33 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            }
            case 890103511:
                if (str.equals(decodePairs(View.combineMeasuredStates(0, 0) + 35, (byte) (120 - Gravity.getAbsoluteGravity(0, 0)), "").intern())) {
                    stateCounterA = (stateCounterB + 9) % 128;
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 1252059573:
                if (str.equals(decodePairs((android.os.Process.myTid() >> 22) + 17, (byte) (94 - View.MeasureSpec.getSize(0)), "").intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 1508614908: {
                int i1 = 10 - ExpandableListView.getPackedPositionChild(0L);
                int i2 = 1 - Color.green(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeShuffled(false, i1, "", i2, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 105).intern())) {
                    stateCounterA = (stateCounterB + 25) % 128;
                    c = 10;
                    break;
                }
                c = -1;
                break;
            }
            case 1835584239:
                if (str.equals(decodeShuffled(true, TextUtils.getOffsetAfter("", 0) + 18, "", AndroidCharacter.getMirror('0') - 35, (ViewConfiguration.getEdgeSlop() >> 16) + 107).intern())) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            case 1942443945:
                if (str.equals(decodePairs((ViewConfiguration.getTapTimeout() >> 16) + 12, (byte) (8 - Color.argb(0, 0, 0, 0)), "").intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 2104624789: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodePairs((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7, (byte) (15 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)), "").intern())) {
                    break;
                }
                c = -1;
                break;
            }
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                int i5 = stateCounterB + 83;
                stateCounterA = i5 % 128;
                if (i5 % 2 != 0) {
                    throw null;
                }
                return null;
        }
    }

    public static FiveAd getFiveAdSingleton() {
        int i = stateCounterA + 1;
        stateCounterB = i % 128;
        if (i % 2 == 0) {
            obtainSingleton();
            throw null;
        }
        return obtainSingleton();
    }

    public static FiveAdListener extractListener(FiveAdInterface fiveAdInterface) {
        int i = stateCounterA + 59;
        stateCounterB = i % 128;
        if (i % 2 == 0) {
            readListener(fiveAdInterface);
            throw null;
        }
        return readListener(fiveAdInterface);
    }

    public static CreativeType extractCreativeType(FiveAdInterface fiveAdInterface) {
        stateCounterB = (stateCounterA + 93) % 128;
        CreativeType readCreativeType = readCreativeType(fiveAdInterface);
        int i = stateCounterB + 87;
        stateCounterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return readCreativeType;
    }

    public static void setAdListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        stateCounterB = (stateCounterA + 43) % 128;
        applyListener(fiveAdInterface, fiveAdListener);
        stateCounterB = (stateCounterA + 51) % 128;
    }

    // Decodes a string two characters at a time against the lookup table.
    private static String decodePairs(int n, byte b, String str) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (DecodeStateJ.lock) {
            char[] cArr = decodeTable;
            char c = pairModulus;
            char[] cArr2 = new char[n];
            if (n % 2 != 0) {
                n--;
                cArr2[n] = (char) (chars[n] - b);
            }
            if (n > 1) {
                DecodeStateJ.index = 0;
                while (true) {
                    int i = DecodeStateJ.index;
                    if (i >= n) {
                        break;
                    }
                    DecodeStateJ.first = chars[i];
                    DecodeStateJ.second = chars[DecodeStateJ.index + 1];
                    if (DecodeStateJ.first == DecodeStateJ.second) {
                        cArr2[DecodeStateJ.index] = (char) (DecodeStateJ.first - b);
                        cArr2[DecodeStateJ.index + 1] = (char) (DecodeStateJ.second - b);
                    } else {
                        DecodeStateJ.quotientA = DecodeStateJ.first / c;
                        DecodeStateJ.remA = DecodeStateJ.first % c;
                        DecodeStateJ.quotientB = DecodeStateJ.second / c;
                        DecodeStateJ.remB = DecodeStateJ.second % c;
                        if (DecodeStateJ.remA == DecodeStateJ.remB) {
                            DecodeStateJ.quotientA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.quotientA, c, 1, c);
                            DecodeStateJ.quotientB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.quotientB, c, 1, c);
                            int i3 = (DecodeStateJ.quotientA * c) + DecodeStateJ.remA;
                            int i4 = (DecodeStateJ.quotientB * c) + DecodeStateJ.remB;
                            int i5 = DecodeStateJ.index;
                            cArr2[i5] = cArr[i3];
                            cArr2[i5 + 1] = cArr[i4];
                        } else if (DecodeStateJ.quotientA == DecodeStateJ.quotientB) {
                            DecodeStateJ.remA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.remA, c, 1, c);
                            DecodeStateJ.remB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.remB, c, 1, c);
                            int i7 = (DecodeStateJ.quotientA * c) + DecodeStateJ.remA;
                            int i8 = (DecodeStateJ.quotientB * c) + DecodeStateJ.remB;
                            int i9 = DecodeStateJ.index;
                            cArr2[i9] = cArr[i7];
                            cArr2[i9 + 1] = cArr[i8];
                        } else {
                            int i10 = (DecodeStateJ.quotientA * c) + DecodeStateJ.remB;
                            int i11 = (DecodeStateJ.quotientB * c) + DecodeStateJ.remA;
                            int i12 = DecodeStateJ.index;
                            cArr2[i12] = cArr[i10];
                            cArr2[i12 + 1] = cArr[i11];
                        }
                    }
                    DecodeStateJ.index += 2;
                }
            }
            return new String(cArr2);
        }
    }

    public static String extractAppId(FiveAdConfig fiveAdConfig) {
        stateCounterA = (stateCounterB + 5) % 128;
        String appId = readAppId(fiveAdConfig);
        int i = stateCounterA + 3;
        stateCounterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return appId;
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static String decodeShuffled(boolean z, int i, String str, int i2, int i3) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[i];
            DecodeState.index = 0;
            while (DecodeState.index < i) {
                DecodeState.value = charArray[DecodeState.index];
                cArr[DecodeState.index] = (char) (DecodeState.value + i3);
                cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - shiftAmount);
                DecodeState.index++;
            }
            if (i2 > 0) {
                DecodeState.shift = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - DecodeState.shift, DecodeState.shift);
                System.arraycopy(cArr2, DecodeState.shift, cArr, 0, i - DecodeState.shift);
            }
            if (z) {
                char[] cArr3 = new char[i];
                DecodeState.index = 0;
                while (DecodeState.index < i) {
                    cArr3[DecodeState.index] = cArr[(i - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    private static String readAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        stateCounterB = (stateCounterA + 61) % 128;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        int i = stateCounterA + 27;
        stateCounterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return advertiserName;
    }

    private static void applyListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        stateCounterB = (stateCounterA + 113) % 128;
        fiveAdInterface.setListener(fiveAdListener);
        int i = stateCounterA + 103;
        stateCounterB = i % 128;
        if (i % 2 == 0) {
            int i1 = 4 / 0;
        }
    }

    private static void applyLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        stateCounterA = (stateCounterB + 41) % 128;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        stateCounterB = (stateCounterA + 15) % 128;
    }

    public static String extractSlotId(FiveAdInterface fiveAdInterface) {
        stateCounterA = (stateCounterB + 107) % 128;
        String readSlotId = readSlotId(fiveAdInterface);
        stateCounterB = (stateCounterA + 57) % 128;
        return readSlotId;
    }

    private static String readSlotId(FiveAdInterface fiveAdInterface) {
        int i = stateCounterA + 125;
        stateCounterB = i % 128;
        if (i % 2 == 0) {
            fiveAdInterface.getSlotId();
            throw null;
        }
        return fiveAdInterface.getSlotId();
    }

    public static void bindViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        stateCounterB = (stateCounterA + 59) % 128;
        applyViewEventListener(fiveAdInterface, fiveAdViewEventListener);
        int i = stateCounterB + 123;
        stateCounterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static FiveAd obtainSingleton() {
        stateCounterA = (stateCounterB + 65) % 128;
        FiveAd singleton = FiveAd.getSingleton();
        stateCounterB = (stateCounterA + 125) % 128;
        return singleton;
    }

    private static CreativeType readCreativeType(FiveAdInterface fiveAdInterface) {
        stateCounterA = (stateCounterB + 33) % 128;
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        stateCounterA = (stateCounterB + 33) % 128;
        return creativeType;
    }

    public static String extractAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int i = stateCounterB + 79;
        stateCounterA = i % 128;
        int i1 = i % 2;
        String advertiserName = readAdvertiserName(fiveAdCustomLayout);
        if (i1 != 0) {
            int i3 = 85 / 0;
        }
        int i2 = stateCounterA + 69;
        stateCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return advertiserName;
    }

    private static void applyViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int i = stateCounterB + 123;
        stateCounterA = i % 128;
        int i1 = i % 2;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (i1 != 0) {
            int i2 = 46 / 0;
        }
    }

    public static String extractFiveAdTag(FiveAdInterface fiveAdInterface) {
        stateCounterA = (stateCounterB + 73) % 128;
        String readFiveAdTag = readFiveAdTag(fiveAdInterface);
        int i = stateCounterB + 89;
        stateCounterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return readFiveAdTag;
    }

    private static String readAppId(FiveAdConfig fiveAdConfig) {
        int i = stateCounterA + 39;
        stateCounterB = i % 128;
        int i1 = i % 2;
        String appId = fiveAdConfig.appId;
        if (i1 == 0) {
            throw null;
        }
        int i2 = stateCounterA + 13;
        stateCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return appId;
    }

    private static String readFiveAdTag(FiveAdInterface fiveAdInterface) {
        int i = stateCounterB + 47;
        stateCounterA = i % 128;
        if (i % 2 != 0) {
            fiveAdInterface.getFiveAdTag();
            throw null;
        }
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        int i1 = stateCounterA + 33;
        stateCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return fiveAdTag;
    }

    private static FiveAdListener readListener(FiveAdInterface fiveAdInterface) {
        stateCounterB = (stateCounterA + 9) % 128;
        FiveAdListener listener = fiveAdInterface.getListener();
        stateCounterA = (stateCounterB + 85) % 128;
        return listener;
    }

    public static void bindLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int i = stateCounterB + 35;
        stateCounterA = i % 128;
        int i1 = i % 2;
        applyLoadListener(fiveAdInterface, fiveAdLoadListener);
        if (i1 != 0) {
            int i3 = 42 / 0;
        }
        int i2 = stateCounterA + 43;
        stateCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public static String extractAdParameter(FiveAdInterface fiveAdInterface) {
        stateCounterA = (stateCounterB + 99) % 128;
        String adParameter = readAdParameter(fiveAdInterface);
        int i = stateCounterA + 33;
        stateCounterB = i % 128;
        if (i % 2 == 0) {
            int i1 = 50 / 0;
        }
        return adParameter;
    }

    private static String readAdParameter(FiveAdInterface fiveAdInterface) {
        int i = stateCounterA + 33;
        stateCounterB = i % 128;
        int i1 = i % 2;
        String adParameter = fiveAdInterface.getAdParameter();
        if (i1 == 0) {
            int i2 = 24 / 0;
        }
        stateCounterB = (stateCounterA + 121) % 128;
        return adParameter;
    }
}
