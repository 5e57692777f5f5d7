/*
 * Exposes a fixed set of ad mediation SDK calls to a caller that looks them up by string key
 * instead of linking to them directly. getFunctions hands back a map from decoded names to
 * handlers, and each handler casts its positional arguments and calls one public static wrapper.
 * Each wrapper then calls a private helper that touches the SDK object. resolveClass turns a
 * decoded name into one of the SDK's Class objects, and getSdkVersion reports the version the SDK
 * gives at call time. The static counters are updated on nearly every call. decodeString builds
 * every key and class name from the shared character table and key, holding a lock while it does
 * so.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdAdapterInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdViewBinderInterface;
import com.ironsource.mediationsdk.ads.nativead.internal.InternalNativeAdListener;
import com.ironsource.mediationsdk.ads.nativead.internal.NativeAdViewHolder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.unity3d.ironsourceads.IronSourceAds;
import com.unity3d.ironsourceads.banner.BannerAdInfo;
import com.unity3d.ironsourceads.banner.BannerAdRequest;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.banner.BannerAdViewListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.interstitial.InterstitialAdInfo;
import com.unity3d.ironsourceads.interstitial.InterstitialAdListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAdRequest;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.ironsourceads.rewarded.RewardedAdInfo;
import com.unity3d.ironsourceads.rewarded.RewardedAdListener;
import com.unity3d.ironsourceads.rewarded.RewardedAdRequest;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Plugs the mediation SDK into AdapterBase through three overrides: getFunctions, resolveClass and
 * getSdkVersion. The static wrappers below are the only code the handlers call.
 */
public final class MediationFunctions extends AdapterBase {
    // Counters driving the opaque branch checks throughout this class.
    private static int flowCounter = 1;
    /**
     * Every write to either counter takes a non-negative counter value, adds a positive constant
     * and reduces it mod 128. Both counters start non-negative at 1 and 0, so they always hold a
     * value in 0..127.
     */
    private static int flowState;
    // Packed character table and key used to decode obfuscated strings.
    private static char[] encodedChars;
    /**
     * decodeString multiplies this key by each character's position. Only the low 16 bits of the
     * XOR result survive the cast to char, so the product's wrap-around in long arithmetic does no
     * harm.
     */
    private static long decodeKey;

    static {
        // The table length is 1507, so every decodeString call must keep offset plus length at or
        // below 1507. Otherwise the read at position offset + i throws
        // ArrayIndexOutOfBoundsException.
        char[] cs = new char[1507];
        com.bytedance.sdk.openadsdk.component.reward.a_2.s("",
                "ISO-8859-1", cs, 0, 1507);
        // The field is assigned only after the call that receives cs has returned. Class
        // initialization finishes before any static method here can run, so decodeString never
        // sees a null table.
        encodedChars = cs;
        decodeKey = -9100695982650099863L;
    }

    /**
     * The constructor stores nothing itself and only hands sdkVersion to AdapterBase.
     * getSdkVersion below does not read that value; it asks the SDK directly.
     */
    public MediationFunctions(String sdkVersion) {
        super(sdkVersion);
    }

    /**
     * The public entry point for a banner layout's placement name. It advances the counters and
     * then returns what fetchBannerPlacementName reads from the layout. A null layout is not
     * checked here, so it fails inside the helper with a NullPointerException.
     */
    public static String getBannerPlacementName(IronSourceBannerLayout layout) {
        int i = flowCounter + 61;
        flowState = i % 128;
        if (i % 2 != 0) {
            fetchBannerPlacementName(layout);
            throw null;
        }
        // The value is whatever the layout reports, passed through unchanged, including null if
        // the layout has no placement name.
        return fetchBannerPlacementName(layout);
    }

    /**
     * Unlike the banner variant, this wrapper accepts a null placement. nullSafePlacementName
     * returns null for it instead of dereferencing it, so callers must expect null both for a
     * missing placement and for a placement whose name is null.
     */
    public static String getPlacementName(Placement placement) {
        flowState = (flowCounter + 93) % 128;
        // The counter write on the line before does not feed into this call. The result depends
        // only on the placement argument.
        String placementName = nullSafePlacementName(placement);
        int i = flowCounter + 59;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return placementName;
    }

    /**
     * Returns the server data string carried by an AdData instance through fetchServerData. There
     * is no null check on this path, so a null AdData raises NullPointerException inside the
     * helper when getServerData is called.
     */
    public static String getAdServerData(AdData data) {
        flowCounter = (flowState + 69) % 128;
        String adServerData = fetchServerData(data);
        int i = flowState + 107;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 44 / 0;
        }
        return adServerData;
    }

    /**
     * Returns the JSONObject that ImpressionData.getAllData produces, through readAllData, with no
     * further handling. A null ImpressionData fails in the helper with a NullPointerException.
     */
    public static JSONObject getAllImpressionData(ImpressionData data) {
        flowCounter = (flowState + 17) % 128;
        JSONObject allImpressionData = readAllData(data);
        flowCounter = (flowState + 99) % 128;
        return allImpressionData;
    }

    // Maps an encoded class name to the SDK class it refers to.
    @Override
    public final Class resolveClass(String name) {
        // Resolution happens in two stages. The first switch turns the name into an integer index;
        // the second switch turns that index into a Class. Keeping them apart lets several
        // accepted names share one return statement, and gives one place where every unknown name
        // becomes -1.
        int index;
        // Each successful match assigns index and breaks out of this labelled block, skipping the
        // assignment of -1 at the end. Falling out of the switch, whether from an unknown hash or
        // a hash hit that fails string equality, lands on that -1.
        matched: {
            // The hash only narrows the search to one case. Different strings can share a hash
            // code, so every case still confirms with equals against its decoded text before
            // accepting the name. A null name throws NullPointerException here.
            switch (name.hashCode()) {
                case -2063883567:
                    // The comparison string is decoded again on every call. The three arguments
                    // are built from platform calls with zero or empty inputs, and they fix the
                    // table offset, the length and the XOR char. intern does not change the equals
                    // result; it only affects identity.
                    if (name.equals(decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (byte) KeyEvent.getModifierMetaStateMask() + 19, 628 - KeyEvent.normalizeMetaState(0))
                            .intern())) {
                        // This counter write sits beside the match but does not influence the
                        // index assigned just after it.
                        flowState = (flowCounter + 109) % 128;
                        index = 26;
                        break matched;
                    }
                    break;
                case -2054763962:
                    {
                        // getPackedPositionForChild's long result is folded into -1, 0 or 1 by the
                        // sign comparison below. That keeps a long-valued call usable inside the
                        // char and int arguments of decodeString.
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decodeString((char) ((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 1),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 25,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 604).intern())) {
                            index = 25;
                            break matched;
                        }
                        break;
                    }
                case -2044561387:
                    // This case uses the inverted form: break on mismatch, otherwise assign. The
                    // outcome is the same as in the cases that assign inside an if.
                    if (!name.equals(decodeString((char) View.getDefaultSize(0, 0), 21 - View.resolveSizeAndState(0, 0, 0),
                            android.os.Process.getGidForName("") + 732).intern())) {
                        break;
                    }
                    index = 31;
                    break matched;
                case -2012752057:
                    if (name.equals(decodeString((char) ((android.os.Process.myTid() >> 22) + 14163),
                            23 - View.MeasureSpec.getSize(0), 1241 - TextUtils.indexOf("", '0', 0)).intern())) {
                        index = 56;
                        break matched;
                    }
                    break;
                case -1879025222:
                    if (name.equals(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16), Color.alpha(0) + 9,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 369).intern())) {
                        index = 15;
                        break matched;
                    }
                    break;
                case -1810844504:
                    if (!name.equals(decodeString((char) (View.MeasureSpec.getSize(0) + 33575),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20,
                            Gravity.getAbsoluteGravity(0, 0) + 1088).intern())) {
                        break;
                    }
                    index = 47;
                    break matched;
                case -1704786309:
                    {
                        // The char, length and offset are pulled into locals first. Each
                        // comparison collapses a long or float result to -1, 0 or 1 before adding
                        // or subtracting it from a constant.
                        char c = (char) (ImageFormat.getBitsPerPixel(0) + 62943);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (name.equals(decodeString(c, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19,
                                90 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                            int i1 = flowState + 3;
                            flowCounter = i1 % 128;
                            if (i1 % 2 == 0) {
                                index = 3;
                                break matched;
                            }
                            index = 4;
                            break matched;
                        }
                        break;
                    }
                case -1678289205:
                    // A second accepted name that maps to index 3, the same slot used above. The
                    // second switch returns ControllerActivity for both index 2 and index 3.
                    if (name.equals(decodeString((char) (View.resolveSizeAndState(0, 0, 0) + 29694),
                            TextUtils.indexOf("", '0') + 49, 42 - View.combineMeasuredStates(0, 0)).intern())) {
                        index = 3;
                        break matched;
                    }
                    break;
                case -1555060867:
                    if (name.equals(decodeString((char) (-1 - MotionEvent.axisFromString("")),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27, 1315 - KeyEvent.normalizeMetaState(0))
                            .intern())) {
                        index = 59;
                        break matched;
                    }
                    break;
                case -1406023077:
                    if (name.equals(decodeString((char) TextUtils.getCapsMode("", 0, 0),
                            50 - ExpandableListView.getPackedPositionGroup(0L), KeyEvent.getDeadChar(0, 0) + 110)
                            .intern())) {
                        index = 5;
                        break matched;
                    }
                    break;
                case -1323215337:
                    {
                        char c = (char) View.resolveSizeAndState(0, 0, 0);
                        float length = PointF.length(0.0F, 0.0F);
                        // PointF.length(0, 0) is the length of a zero vector. It is collapsed by
                        // sign into a small integer that shifts the decoded length.
                        if (name.equals(decodeString(c, 12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), Color.blue(0) + 292)
                                .intern())) {
                            index = 10;
                            break matched;
                        }
                        break;
                    }
                case -1282106699:
                    {
                        char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int i1 = TextUtils.lastIndexOf("", '0', 0) + 51;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decodeString(c, i1,
                                906 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                            index = 40;
                            break matched;
                        }
                        break;
                    }
                case -1276273849:
                    if (name.equals(decodeString((char) (36529 - KeyEvent.keyCodeFromString("")),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22, View.MeasureSpec.getSize(0) + 347)
                            .intern())) {
                        int i1 = flowState + 53;
                        flowCounter = i1 % 128;
                        index = i1 % 2 == 0 ? 96 : 14;
                        break matched;
                    }
                    break;
                case -1115843213:
                    {
                        char c = (char) (15163 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int i1 = 14 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        float minVolume = AudioTrack.getMinVolume();
                        // AudioTrack.getMinVolume returns a float, which is turned into -1, 0 or 1
                        // by the comparison before it adjusts the offset.
                        if (name.equals(decodeString(c, i1, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 333).intern())) {
                            int i2 = flowState + 7;
                            flowCounter = i2 % 128;
                            index = i2 % 2 == 0 ? 120 : 13;
                            break matched;
                        }
                        break;
                    }
                case -1088585376:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (name.equals(decodeString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 49165),
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 29,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 956).intern())) {
                            index = 41;
                            break matched;
                        }
                        break;
                    }
                case -989825485:
                    if (name.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), 18 - TextUtils.indexOf("", '0'),
                            646 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        index = 27;
                        break matched;
                    }
                    break;
                case -838208757:
                    if (name.equals(decodeString((char) (41639 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18,
                            665 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        index = 28;
                        break matched;
                    }
                    break;
                case -643050252:
                    if (name.equals(decodeString((char) (Color.green(0) + 26355), 45 - (KeyEvent.getMaxKeyCode() >> 16),
                            Color.blue(0) + 175).intern())) {
                        index = 7;
                        break matched;
                    }
                    break;
                case -609786639:
                    {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1), View.MeasureSpec.getSize(0) + 10,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1183).intern())) {
                            index = 52;
                            break matched;
                        }
                        break;
                    }
                case -559540471:
                    if (name.equals(decodeString((char) TextUtils.getTrimmedLength(""),
                            30 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            500 - TextUtils.indexOf("", "", 0)).intern())) {
                        index = 20;
                        break matched;
                    }
                    break;
                case -498709917:
                    {
                        char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 19061);
                        int i1 = 22 - KeyEvent.getDeadChar(0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (name.equals(decodeString(c, i1, 1140 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                .intern())) {
                            index = 50;
                            break matched;
                        }
                        break;
                    }
                case -498060603:
                    // Resolves to index 1, Placement, the same type that getPlacementName accepts.
                    // A bridge can therefore both name the type and call the function that reads
                    // it.
                    if (name.equals(decodeString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 64066),
                            ExpandableListView.getPackedPositionType(0L) + 9, 15 - View.combineMeasuredStates(0, 0))
                            .intern())) {
                        index = 1;
                        break matched;
                    }
                    break;
                case -393802555:
                    if (name.equals(decodeString((char) Gravity.getAbsoluteGravity(0, 0), 18 - View.combineMeasuredStates(0, 0),
                            1206 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        flowState = (flowCounter + 111) % 128;
                        index = 54;
                        break matched;
                    }
                    break;
                case -284636416:
                    if (name.equals(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8),
                            15 - (ViewConfiguration.getEdgeSlop() >> 16), Color.blue(0) + 1016).intern())) {
                        index = 44;
                        break matched;
                    }
                    break;
                case -154075626:
                    if (name.equals(decodeString((char) (-1 - android.os.Process.getGidForName("")),
                            TextUtils.getCapsMode("", 0, 0) + 21, 816 - View.MeasureSpec.getMode(0)).intern())) {
                        flowState = (flowCounter + 17) % 128;
                        index = 35;
                        break matched;
                    }
                    break;
                case -153002112:
                    if (name.equals(decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            45 - TextUtils.indexOf("", ""), (android.os.Process.myPid() >> 22) + 1043).intern())) {
                        index = 46;
                        break matched;
                    }
                    break;
                case 30304559:
                    if (name.equals(decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 52383),
                            35 - TextUtils.indexOf("", '0', 0, 0), 530 - Drawable.resolveOpacity(0, 0)).intern())) {
                        index = 21;
                        break matched;
                    }
                    break;
                case 85893348:
                    if (name.equals(decodeString((char) TextUtils.getTrimmedLength(""), TextUtils.indexOf("", '0') + 20,
                            985 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                        index = 42;
                        break matched;
                    }
                    break;
                case 149942051:
                    {
                        char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int i1 = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (name.equals(decodeString(c, i1, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 322)
                                .intern())) {
                            index = 12;
                            break matched;
                        }
                        break;
                    }
                case 204617641:
                    if (name.equals(decodeString((char) (16630 - (KeyEvent.getMaxKeyCode() >> 16)),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19,
                            1295 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        index = 58;
                        break matched;
                    }
                    break;
                case 204897024:
                    if (name.equals(decodeString((char) (43316 - Color.green(0)), TextUtils.getOffsetAfter("", 0) + 21,
                            Color.rgb(0, 0, 0) + 16778378).intern())) {
                        index = 51;
                        break matched;
                    }
                    break;
                case 307677661:
                    // Adding 20 to the thread priority and then shifting right by 6 gives a small
                    // integer. That integer adds into the decoded char here and into the offset in
                    // other cases.
                    if (name.equals(decodeString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            View.resolveSize(0, 0) + 12, Color.alpha(0) + 1004).intern())) {
                        index = 43;
                        break matched;
                    }
                    break;
                case 308060116:
                    if (!name.equals(decodeString((char) (19762 - ExpandableListView.getPackedPositionChild(0L)),
                            android.os.Process.getGidForName("") + 13, TextUtils.indexOf("", '0') + 1032).intern())) {
                        break;
                    }
                    index = 45;
                    break matched;
                case 320151695:
                    if (name.equals(decodeString((char) (50437 - TextUtils.getOffsetBefore("", 0)),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14,
                            (android.os.Process.myPid() >> 22) + 1108).intern())) {
                        int i1 = flowState + 95;
                        flowCounter = i1 % 128;
                        index = i1 % 2 == 0 ? 97 : 48;
                        break matched;
                    }
                    break;
                case 334118616:
                    if (name.equals(decodeString((char) (9241 - ExpandableListView.getPackedPositionType(0L)),
                            23 - KeyEvent.getDeadChar(0, 0), (android.os.Process.myPid() >> 22) + 409).intern())) {
                        index = 17;
                        break matched;
                    }
                    break;
                case 663296747:
                    {
                        char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19602);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (name.equals(decodeString(c, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17,
                                25 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                            index = 2;
                            break matched;
                        }
                        break;
                    }
                case 766880816:
                    {
                        char c = (char) Drawable.resolveOpacity(0, 0);
                        int i1 = 27 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (name.equals(decodeString(c, i1,
                                837 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                .intern())) {
                            index = 36;
                            break matched;
                        }
                        break;
                    }
                case 779287609:
                    if (name.equals(decodeString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            TextUtils.lastIndexOf("", '0') + 23, MotionEvent.axisFromString("") + 221).intern())) {
                        index = 8;
                        break matched;
                    }
                    break;
                case 823061407:
                    {
                        char c = (char) (TextUtils.indexOf("", '0') + 1);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decodeString(c,
                                16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                779 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            index = 33;
                            break matched;
                        }
                        break;
                    }
                case 894546539:
                    if (name.equals(decodeString((char) (Color.rgb(0, 0, 0) + 16805920), 24 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 683).intern())) {
                        index = 29;
                        break matched;
                    }
                    break;
                case 1052532031:
                    if (name.equals(decodeString((char) (6471 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                            View.resolveSize(0, 0) + 14, TextUtils.getCapsMode("", 0, 0) + 1193).intern())) {
                        index = 53;
                        break matched;
                    }
                    break;
                case 1069602180:
                    {
                        char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decodeString(c,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 25,
                                707 - Color.red(0)).intern())) {
                            index = 30;
                            break matched;
                        }
                        break;
                    }
                case 1081984916:
                    {
                        char c = (char) TextUtils.indexOf("", "");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decodeString(c,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 19,
                                796 - TextUtils.indexOf("", "")).intern())) {
                            index = 34;
                            break matched;
                        }
                        break;
                    }
                case 1180349927:
                    if (name.equals(decodeString((char) (40937 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50,
                            242 - (android.os.Process.myTid() >> 22)).intern())) {
                        index = 9;
                        break matched;
                    }
                    break;
                case 1226831433:
                    {
                        char c = (char) View.resolveSizeAndState(0, 0, 0);
                        int i1 = (ViewConfiguration.getTouchSlop() >> 8) + 15;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decodeString(c, i1,
                                869 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                                .intern())) {
                            index = 38;
                            break matched;
                        }
                        break;
                    }
                case 1266525324:
                    if (name.equals(decodeString((char) KeyEvent.getDeadChar(0, 0),
                            21 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            885 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        index = 39;
                        break matched;
                    }
                    break;
                case 1267145181:
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char c = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        int i1 = ExpandableListView.getPackedPositionChild(0L) + 19;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Here the thread CPU time is compared against -1 rather than 0, so the
                        // folded value is 1 for any non-negative time. Only a value at or below -1
                        // gives 0 or -1.
                        if (name.equals(decodeString(c, i1,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1121)
                                .intern())) {
                            index = 49;
                            break matched;
                        }
                        break;
                    }
                case 1304950957:
                    if (name.equals(decodeString((char) (Gravity.getAbsoluteGravity(0, 0) + 14971), 14 - TextUtils.indexOf("", '0'),
                            -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        index = 0;
                        break matched;
                    }
                    break;
                case 1432059210:
                    if (name.equals(decodeString((char) (62019 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                            39 - TextUtils.indexOf("", "", 0), TextUtils.lastIndexOf("", '0') + 462).intern())) {
                        index = 19;
                        break matched;
                    }
                    break;
                case 1517126868:
                    if (name.equals(decodeString((char) ((android.os.Process.myTid() >> 22) + 46747), Color.alpha(0) + 15,
                            160 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        index = 6;
                        break matched;
                    }
                    break;
                case 1628896204:
                    {
                        char c = (char) (13146 - TextUtils.indexOf("", '0', 0, 0));
                        int i1 = KeyEvent.keyCodeFromString("") + 27;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (name.equals(decodeString(c, i1,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 752)
                                .intern())) {
                            index = 32;
                            break matched;
                        }
                        break;
                    }
                case 1715808775:
                    if (!name.equals(decodeString((char) (KeyEvent.getMaxKeyCode() >> 16), (android.os.Process.myTid() >> 22) + 15,
                            (KeyEvent.getMaxKeyCode() >> 16) + 1342).intern())) {
                        break;
                    }
                    flowState = (flowCounter + 69) % 128;
                    index = 60;
                    break matched;
                case 1773831812:
                    {
                        char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        if (name.equals(decodeString(c, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14,
                                589 - KeyEvent.keyCodeFromString("")).intern())) {
                            index = 24;
                            break matched;
                        }
                        break;
                    }
                case 1870849118:
                    {
                        char c = (char) (14407 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        float minVolume = AudioTrack.getMinVolume();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (name.equals(decodeString(c, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1224).intern())) {
                            index = 55;
                            break matched;
                        }
                        break;
                    }
                case 1910059890:
                    if (name.equals(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),
                            17 - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", '0', 0, 0) + 573).intern())) {
                        index = 23;
                        break matched;
                    }
                    break;
                case 1910219460:
                    if (name.equals(decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 30751),
                            18 - TextUtils.indexOf("", '0', 0), 304 - TextUtils.getTrimmedLength("")).intern())) {
                        index = 11;
                        break matched;
                    }
                    break;
                case 1955369613:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decodeString((char) (21830
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 5,
                                865 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                                .intern())) {
                            index = 37;
                            break matched;
                        }
                        break;
                    }
                case 1955530641:
                    if (name.equals(decodeString((char) (55073 - View.combineMeasuredStates(0, 0)),
                            6 - TextUtils.indexOf("", "", 0), View.getDefaultSize(0, 0) + 566).intern())) {
                        flowCounter = (flowState + 75) % 128;
                        index = 22;
                        break matched;
                    }
                    break;
                case 2019413793:
                    {
                        float length = PointF.length(0.0F, 0.0F);
                        if (name.equals(decodeString((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), Color.alpha(0) + 31,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 378).intern())) {
                            index = 16;
                            break matched;
                        }
                        break;
                    }
                case 2019599576:
                    {
                        char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decodeString(c,
                                28 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                432 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                            index = 18;
                            break matched;
                        }
                        break;
                    }
                case 2102577435:
                    if (name.equals(decodeString((char) ExpandableListView.getPackedPositionGroup(0L),
                            30 - ExpandableListView.getPackedPositionChild(0L), TextUtils.getOffsetBefore("", 0) + 1265)
                            .intern())) {
                        index = 57;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Reached only when no case both matched the hash and passed the equals check. The
            // second switch has no case for -1, so such names resolve to null.
            index = -1;
        }
        // Several index pairs share a class, so two different accepted names resolve to the same
        // Class: 2 and 3 give ControllerActivity, 4 and 5 InterstitialActivity, 6 and 7
        // OpenUrlActivity, 8 and 9 IronSourceBannerLayout, 15 and 16 DTBAdView, 39 and 40
        // LevelPlayBannerAdView, and 45 and 46 BannerAdView.
        switch (index) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                // The only branch in the second switch that touches a counter. It does not change
                // the class returned.
                flowState = (flowCounter + 117) % 128;
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                return ISBannerSize.class;
            case 11:
                return BannerSmashListener.class;
            case 12:
                return IronSource.class;
            case 13:
                return ImpressionData.class;
            case 14:
                return ImpressionDataListener.class;
            case 15:
            case 16:
                return DTBAdView.class;
            case 17:
                return LevelPlayBannerListener.class;
            case 18:
                return LevelPlayInterstitialListener.class;
            case 19:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 20:
                return LevelPlayRewardedVideoListener.class;
            case 21:
                return LevelPlayRewardedVideoManualListener.class;
            case 22:
                return AdInfo.class;
            case 23:
                return LevelPlayNativeAd.class;
            case 24:
                return NativeAdLayout.class;
            case 25:
                return LevelPlayNativeAdListener.class;
            case 26:
                return LevelPlayMediaView.class;
            case 27:
                return AdapterNativeAdData.class;
            case 28:
                return NativeAdViewHolder.class;
            case 29:
                return InternalNativeAdListener.class;
            case 30:
                return NativeAdAdapterInterface.class;
            case 31:
                return NativeAdDataInterface.class;
            case 32:
                return NativeAdInteractionListener.class;
            case 33:
                return NativeAdInterface.class;
            case 34:
                return NativeAdLoadListener.class;
            case 35:
                return NativeAdSmashListener.class;
            case 36:
                return NativeAdViewBinderInterface.class;
            case 37:
                return AdData.class;
            case 38:
                return LevelPlayAdInfo.class;
            case 39:
            case 40:
                return LevelPlayBannerAdView.class;
            case 41:
                return LevelPlayBannerAdViewListener.class;
            case 42:
                // Returns the nested enum type AdFormat declared inside IronSourceAds, not
                // IronSourceAds itself.
                return IronSourceAds.AdFormat.class;
            case 43:
                return BannerAdInfo.class;
            case 44:
                return BannerAdRequest.class;
            case 45:
            case 46:
                return BannerAdView.class;
            case 47:
                return BannerAdViewListener.class;
            case 48:
                return InterstitialAd.class;
            case 49:
                return InterstitialAdInfo.class;
            case 50:
                return InterstitialAdListener.class;
            case 51:
                return InterstitialAdRequest.class;
            case 52:
                return RewardedAd.class;
            case 53:
                return RewardedAdInfo.class;
            case 54:
                return RewardedAdListener.class;
            case 55:
                return RewardedAdRequest.class;
            case 56:
                return LevelPlayInterstitialAd.class;
            case 57:
                return LevelPlayInterstitialAdListener.class;
            case 58:
                return LevelPlayRewardedAd.class;
            case 59:
                return LevelPlayRewardedAdListener.class;
            case 60:
                return LevelPlayReward.class;
            // Any index without a case lands here, including the -1 from an unmatched name.
            // Callers of resolveClass must handle null for names they did not expect.
            default:
                return null;
        }
    }

    /**
     * Removes a listener previously passed to registerImpressionListener, by way of
     * removeImpressionListener and IronSource.removeImpressionDataListener. It returns nothing, so
     * the handler in getFunctions reports null to its caller.
     */
    public static void unregisterImpressionListener(ImpressionDataListener listener) {
        int i = flowState + 57;
        flowCounter = i % 128;
        int i1 = i % 2;
        // The real work happens here, before the parity computed above is tested.
        removeImpressionListener(listener);
        if (i1 == 0) {
            throw null;
        }
        flowCounter = (flowState + 89) % 128;
    }

    /**
     * Adds a listener for impression data through addImpressionListener, which calls
     * IronSource.addImpressionDataListener. It pairs with unregisterImpressionListener, and the
     * same listener object must be passed to both for removal to match.
     */
    public static void registerImpressionListener(ImpressionDataListener listener) {
        int i = flowCounter + 5;
        flowState = i % 128;
        int i1 = i % 2;
        // The listener is registered before either parity check, so any later branch runs only
        // after the SDK already holds it.
        addImpressionListener(listener);
        if (i1 != 0) {
            throw null;
        }
        int i2 = flowState + 35;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 93 / 0;
        }
    }

    /**
     * Attaches a listener to one native ad through setNativeAdListener. The ad is dereferenced
     * directly, so a null nativeAd throws NullPointerException in the helper. Any null handling
     * for the listener is left to the SDK's setListener.
     */
    public static void bindNativeAdListener(LevelPlayNativeAd nativeAd, LevelPlayNativeAdListener listener) {
        int i = flowState + 5;
        flowCounter = i % 128;
        int i1 = i % 2;
        // The listener is set before the counter checks that follow.
        setNativeAdListener(nativeAd, listener);
        if (i1 == 0) {
            int i2 = 26 / 0;
        }
        int i2 = flowState + 105;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final Map<String, AdapterBase.AdapterHandler> getFunctions() {
        // A new HashMap is built on every call, so each caller gets its own map and changes to it
        // do not reach other callers. Seven handlers are put in. If two keys ever decoded to the
        // same text, the later put would replace the earlier handler.
        Map<String, AdapterBase.AdapterHandler> functions = new HashMap<>();
        // The key is decoded from the shared table and interned. This handler routes to
        // getPlacementName and returns its possibly null string.
        functions.put(decodeString((char) (8438 - Color.blue(0)), TextUtils.getTrimmedLength("") + 16,
                1357 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new AdapterBase.AdapterHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Arguments are positional. The handler reads index 0 and casts it, so an empty
                // list throws IndexOutOfBoundsException and a wrong type throws
                // ClassCastException. callContext is not used by any handler here.
                return MediationFunctions.getPlacementName((Placement) list.get(0));
            }
        });
        functions.put(decodeString((char) (View.resolveSizeAndState(0, 0, 0) + 48893), 27 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getTapTimeout() >> 16) + 1373).intern(), new AdapterBase.AdapterHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Routes to the banner variant, which does not accept null. A null first argument
                // fails with NullPointerException inside fetchBannerPlacementName.
                return MediationFunctions.getBannerPlacementName((IronSourceBannerLayout) list.get(0));
            }
        });
        functions.put(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                21 - (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.indexOf("", "", 0, 0) + 1401).intern(),
                new AdapterBase.AdapterHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the JSONObject from the SDK as the handler's result.
                return MediationFunctions.getAllImpressionData((ImpressionData) list.get(0));
            }
        });
        functions.put(decodeString((char) (Color.green(0) + 16597), 24 - MotionEvent.axisFromString(""),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1422).intern(), new AdapterBase.AdapterHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The wrapped call is void, so the handler returns null to signal completion. The
                // same holds for the unregister and native listener handlers.
                MediationFunctions.registerImpressionListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        functions.put(decodeString((char) (51876 - Color.red(0)), 28 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                1447 - TextUtils.getCapsMode("", 0, 0)).intern(), new AdapterBase.AdapterHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The listener must be the same object that was registered for the SDK to find and
                // remove it.
                MediationFunctions.unregisterImpressionListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        functions.put(decodeString((char) (2875 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                18 - TextUtils.lastIndexOf("", '0', 0), View.getDefaultSize(0, 0) + 1475).intern(), new AdapterBase.AdapterHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // This is the only handler that reads two arguments: the native ad at index 0 and
                // its listener at index 1. A list with fewer than two elements throws
                // IndexOutOfBoundsException before any SDK call is made.
                MediationFunctions.bindNativeAdListener((LevelPlayNativeAd) list.get(0), (LevelPlayNativeAdListener) list.get(1));
                return null;
            }
        });
        // The char and the folded long are computed into locals first. Otherwise this entry is
        // built exactly like the six before it.
        char c = (char) (22592 - (ViewConfiguration.getTapTimeout() >> 16));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        functions.put(decodeString(c, 13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 1494).intern(), new AdapterBase.AdapterHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the server data string of the AdData passed at index 0.
                return MediationFunctions.getAdServerData((AdData) list.get(0));
            }
        });
        // This counter update happens only after all seven entries are in the map.
        int i = flowState + 49;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // The map is handed to the caller as is. AdapterBase code decides how the keys are looked
        // up.
        return functions;
    }

    /**
     * Reads the placement name straight from the banner layout with no null guard. It is the
     * single place where getBannerPlacementName touches the SDK object.
     */
    private static String fetchBannerPlacementName(IronSourceBannerLayout bannerLayout) {
        int i = flowCounter + 1;
        flowState = i % 128;
        int i1 = i % 2;
        String placementName = bannerLayout.getPlacementName();
        if (i1 != 0) {
            int i2 = 85 / 0;
        }
        int i2 = flowCounter + 83;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 46 / 0;
        }
        return placementName;
    }

    /**
     * A direct pass-through to LevelPlayNativeAd.setListener, placed between two counter writes.
     * Any replacement of a previously set listener is up to the SDK.
     */
    private static void setNativeAdListener(LevelPlayNativeAd nativeAd, LevelPlayNativeAdListener listener) {
        flowCounter = (flowState + 87) % 128;
        nativeAd.setListener(listener);
        flowState = (flowCounter + 43) % 128;
    }

    // Decodes an obfuscated string from the packed character table.
    private static String decodeString(char key, int length, int offset) {
        // DecoderState.index is a shared static field used as the loop position. Holding
        // DecoderState.lock keeps two concurrent decodes from overwriting each other's position
        // while they run.
        synchronized (DecoderState.lock) {
            // length must be zero or positive; a negative value throws NegativeArraySizeException
            // when this array is created.
            char[] cs = new char[length];
            // The shared index still holds the final position of the previous decode, so it must
            // be reset before each run.
            DecoderState.index = 0;
            while (true) {
                int i2 = DecoderState.index;
                // The loop ends once the position reaches length. A length of 0 returns an empty
                // string without reading the table.
                if (i2 >= length) {
                    return new String(cs);
                }
                // Each output char is the table char at offset + i, XORed with i times decodeKey
                // and with key, then narrowed to 16 bits. For i = 0 the product is 0, so the first
                // char is just encodedChars[offset] ^ key. From i = 1 on, the low 16 bits of the
                // multiple of decodeKey also take part.
                cs[i2] = (char) (int) (encodedChars[offset + i2] ^ i2 * decodeKey ^ key);
                i2++;
                // The advanced position is written back to the shared field, and the next
                // iteration reads it again from there rather than from a local.
                DecoderState.index = i2;
            }
        }
    }

    /**
     * Calls ImpressionData.getAllData and returns the result. The data is dereferenced without a
     * check, so null input throws NullPointerException here.
     */
    private static JSONObject readAllData(ImpressionData impressionData) {
        int i = flowCounter + 5;
        flowState = i % 128;
        int i1 = i % 2;
        JSONObject allData = impressionData.getAllData();
        if (i1 != 0) {
            int i2 = 14 / 0;
        }
        flowState = (flowCounter + 13) % 128;
        return allData;
    }

    /**
     * Hands the listener to the static IronSource.addImpressionDataListener, so registration is
     * global to the SDK rather than tied to any ad instance.
     */
    private static void addImpressionListener(ImpressionDataListener listener) {
        int i = flowCounter + 15;
        flowState = i % 128;
        int i1 = i % 2;
        // The SDK call runs before the parity test on the value computed above.
        IronSource.addImpressionDataListener(listener);
        if (i1 != 0) {
            int i2 = 51 / 0;
        }
        int i2 = flowCounter + 113;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads AdData.getServerData. The counter writes around it do not affect the returned value.
     */
    private static String fetchServerData(AdData adData) {
        flowCounter = (flowState + 93) % 128;
        String serverData = adData.getServerData();
        flowCounter = (flowState + 87) % 128;
        return serverData;
    }

    @Override
    public final String getSdkVersion() {
        flowState = (flowCounter + 45) % 128;
        String sdkVersion = IronSourceUtils.getSDKVersion();
        int i = flowState + 51;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return sdkVersion;
    }

    /**
     * Returns null at once for a null placement instead of dereferencing it. Otherwise it returns
     * whatever getPlacementName on the placement gives, which may itself be null.
     */
    private static String nullSafePlacementName(Placement placement) {
        if (placement != null) {
            String placementName = placement.getPlacementName();
            flowCounter = (flowState + 3) % 128;
            return placementName;
        }
        int i = flowCounter + 15;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i1 = 65 / 0;
        }
        return null;
    }

    /**
     * Removes the listener through the static IronSource.removeImpressionDataListener, mirroring
     * addImpressionListener. Removal affects the SDK-wide listener set.
     */
    private static void removeImpressionListener(ImpressionDataListener listener) {
        int i = flowCounter + 27;
        flowState = i % 128;
        int i1 = i % 2;
        IronSource.removeImpressionDataListener(listener);
        if (i1 != 0) {
            throw null;
        }
        flowCounter = (flowState + 109) % 128;
    }
}
