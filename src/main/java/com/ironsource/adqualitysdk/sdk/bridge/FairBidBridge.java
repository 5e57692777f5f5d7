/*
 * Exposes FairBid SDK classes, values and listener setters to the BaseBridge layer under string
 * names. findClass turns a name into one of nineteen FairBid Class objects, and getHandlers builds
 * a map from names to handlers that cast their first argument, where they take one, and call a
 * public static accessor. Each accessor delegates to a private helper that makes the FairBid call,
 * such as an ImpressionData getter or a listener setter, or, for ad type names, does the string
 * matching. Every name compared or used as a key is produced at runtime by decryptName or
 * decryptLiteral, each serialized on its own lock. getSdkVersionString reads a static field of
 * FairBid reflectively, with a fallback reflector.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseBridge by overriding findClass, getHandlers and getSdkVersionString; the class keeps
 * no instance state, and each of its twenty-one public static methods is the target of exactly one
 * handler in getHandlers.
 */
public final class FairBidBridge extends BaseBridge {
    // Key words of the block cipher used by decryptName.
    private static char nameKeySecond = '\u37bd';
    // Control-flow counters, updated on every call.
    private static int flowCounter = 1;
    private static char nameKeyFirst = '\u0a44';
    /**
     * flowState starts at the Java default for int, and every assignment to either counter in this
     * class is a non-negative sum taken modulo 128, so both counters stay within 0 to 127 and the
     * sums never overflow.
     */
    private static int flowState;
    private static char nameKeyThird = '\u7629';
    private static char nameKeyFourth = '\uf68b';
    // Masks mixed into every char produced by decryptLiteral.
    private static int literalMaskInt;
    private static long literalMaskLong;
    private static char literalMaskChar = '\ud92f';

    /**
     * Passes the SDK name straight to BaseBridge; nothing else is set up here because every field
     * of this class is static.
     */
    public FairBidBridge(String sdkName) {
        super(sdkName);
    }

    /**
     * Private read helpers like this one call one FairBid getter on their argument and return its
     * result unchanged, so a null argument fails with NullPointerException at that call.
     */
    private static String readCampaignId(ImpressionData data) {
        flowState = (flowCounter + 17) % 128;
        // The counter updates on either side of this call do not touch the value, which comes
        // straight from ImpressionData.getCampaignId.
        String campaignId = data.getCampaignId();
        flowState = (flowCounter + 115) % 128;
        return campaignId;
    }

    private static String readCreativeId(ImpressionData data) {
        int step = flowCounter + 11;
        flowState = step % 128;
        if (step % 2 != 0) {
            data.getCreativeId();
            throw null;
        }
        return data.getCreativeId();
    }

    private static String readAdvertiserDomain(ImpressionData data) {
        flowCounter = (flowState + 115) % 128;
        String advertiserDomain = data.getAdvertiserDomain();
        flowState = (flowCounter + 55) % 128;
        return advertiserDomain;
    }

    private static String readRenderingSdkVersion(ImpressionData data) {
        flowState = (flowCounter + 121) % 128;
        String renderingSdkVersion = data.getRenderingSdkVersion();
        int step = flowCounter + 115;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return renderingSdkVersion;
    }

    private static String readRenderingSdk(ImpressionData data) {
        flowCounter = (flowState + 83) % 128;
        String renderingSdk = data.getRenderingSdk();
        int step = flowCounter + 15;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return renderingSdk;
    }

    /**
     * MediationManager is reached through its Kotlin Companion object, so this helper needs no
     * argument and returns whatever getInstance yields.
     */
    private static MediationManager fetchMediationManager() {
        int step = flowState + 95;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            MediationManager.Companion.getInstance();
            throw null;
        }
        return MediationManager.Companion.getInstance();
    }

    private static String readDemandSource(ImpressionData data) {
        flowState = (flowCounter + 101) % 128;
        String demandSource = data.getDemandSource();
        flowCounter = (flowState + 87) % 128;
        return demandSource;
    }

    private static String readVariantId(ImpressionData data) {
        int step = flowState + 47;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            data.getVariantId();
            throw null;
        }
        String variantId = data.getVariantId();
        flowCounter = (flowState + 59) % 128;
        return variantId;
    }

    /**
     * Public accessors such as this one are what the getHandlers entries call; apart from the two
     * counters they change nothing and pass the helper's value back as is.
     */
    public static String getCampaignId(ImpressionData data) {
        int step = flowState + 83;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            readCampaignId(data);
            throw null;
        }
        String result = readCampaignId(data);
        flowState = (flowCounter + 99) % 128;
        return result;
    }

    /**
     * Returns the primitive double from ImpressionData.getNetPayout; when reached through its
     * handler the value is boxed to a Double to fit the Object result of handle.
     */
    public static double getNetPayout(ImpressionData data) {
        int step = flowCounter + 71;
        flowState = step % 128;
        if (step % 2 != 0) {
            readNetPayout(data);
            throw null;
        }
        return readNetPayout(data);
    }

    public static String getCreativeId(ImpressionData data) {
        int step = flowState + 95;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            readCreativeId(data);
            throw null;
        }
        String result = readCreativeId(data);
        int nextStep = flowState + 39;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the advertiser domain read by readAdvertiserDomain from
     * ImpressionData.getAdvertiserDomain, with no change to the string.
     */
    public static String getAdvertiserDomain(ImpressionData data) {
        flowState = (flowCounter + 29) % 128;
        String result = readAdvertiserDomain(data);
        int step = flowState + 75;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 64 / 0;
        }
        return result;
    }

    /**
     * Takes no argument, which is why its handler in getHandlers never reads the argument list.
     */
    public static MediationManager obtainMediationManager() {
        flowCounter = (flowState + 7) % 128;
        MediationManager manager = fetchMediationManager();
        flowState = (flowCounter + 99) % 128;
        return manager;
    }

    /**
     * Reads the placement type recorded on an impression, whereas placementTypeOf derives a
     * placement type from a Constants.AdType value.
     */
    public static PlacementType getPlacementType(ImpressionData data) {
        int step = flowState + 79;
        flowCounter = step % 128;
        int parity = step % 2;
        PlacementType type = readPlacementType(data);
        if (parity == 0) {
            int unused = 10 / 0;
        }
        return type;
    }

    /**
     * Converts an AdType to its PlacementType through readPlacementTypeOf, which calls
     * getPlacementType on the enum value itself.
     */
    public static PlacementType placementTypeOf(Constants.AdType type) {
        int step = flowState + 63;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            readPlacementTypeOf(type);
            throw null;
        }
        return readPlacementTypeOf(type);
    }

    public static String getVariantId(ImpressionData data) {
        int step = flowState + 27;
        flowCounter = step % 128;
        int parity = step % 2;
        String result = readVariantId(data);
        if (parity == 0) {
            int unused = 10 / 0;
        }
        return result;
    }

    /**
     * Returns the ad type stored on a Placement, read by readAdType through Placement.getAdType.
     */
    public static Constants.AdType getAdType(Placement placement) {
        flowState = (flowCounter + 55) % 128;
        Constants.AdType type = readAdType(placement);
        flowCounter = (flowState + 29) % 128;
        return type;
    }

    /**
     * Maps an ad type name to a Constants.AdType through parseAdType; the result is null for a
     * name that matches no case, so callers must handle null as well as UNKNOWN.
     */
    public static Constants.AdType adTypeFromName(String name) {
        int step = flowCounter + 53;
        flowState = step % 128;
        int parity = step % 2;
        Constants.AdType type = parseAdType(name);
        if (parity != 0) {
            int unused = 93 / 0;
        }
        flowCounter = (flowState + 43) % 128;
        return type;
    }

    /**
     * Wraps FairBid.assertStarted, whose boolean isSdkStarted passes back unchanged.
     */
    private static boolean checkAssertStarted() {
        flowCounter = (flowState + 83) % 128;
        boolean assertStarted = FairBid.assertStarted();
        flowCounter = (flowState + 125) % 128;
        return assertStarted;
    }

    /**
     * Reads the net payout as a double from ImpressionData; the value is not rounded or converted
     * here.
     */
    private static double readNetPayout(ImpressionData data) {
        flowCounter = (flowState + 3) % 128;
        double netPayout = data.getNetPayout();
        int step = flowState + 51;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return netPayout;
    }

    /**
     * Answers whether FairBid reports itself started, by way of checkAssertStarted and
     * FairBid.assertStarted.
     */
    public static boolean isSdkStarted() {
        flowCounter = (flowState + 91) % 128;
        boolean started = checkAssertStarted();
        int step = flowCounter + 21;
        flowState = step % 128;
        if (step % 2 != 0) {
            int unused = 40 / 0;
        }
        return started;
    }

    /**
     * Matches the name in two stages: the outer switch picks a case by String.hashCode, and each
     * case still calls equals against a decoded literal so that another string sharing the hash
     * does not match. A matched case leaves an id from 0 to 3, and any miss sets -1. A null name
     * fails at hashCode with NullPointerException.
     */
    private static Constants.AdType parseAdType(String name) {
        int hashCode = name.hashCode();
        int id = 0;
        switch (hashCode) {
            case -1372958932:
                // The literal is decoded and interned on each call, and the test is equals, so the
                // match does not depend on string identity.
                if (name.equals(decryptLiteral("\0\0\0\0", (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        "",
                        ExpandableListView.getPackedPositionType(0L), "").intern())) {
                    flowState = (flowCounter + 31) % 128;
                    id = 2;
                    break;
                }
                id = -1;
                break;
            // A match in this case breaks without assigning, so id keeps its initial 0 and the
            // method returns Constants.AdType.UNKNOWN.
            case 433141802:
                if (name.equals(decryptLiteral("\0\0\0\0", (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        "", (KeyEvent.getMaxKeyCode() >> 16) - 1262678424,
                        "").intern())) {
                    break;
                }
                id = -1;
                break;
            case 543046670:
                if (name.equals(decryptLiteral("\0\0\0\0", (char) KeyEvent.keyCodeFromString(""),
                        "", android.os.Process.myPid() >> 22,
                        "").intern())) {
                    flowCounter = (flowState + 107) % 128;
                    id = 3;
                    break;
                }
                id = -1;
                break;
            case 1951953708:
                if (!name.equals(decryptLiteral("\0\0\0\0", (char) (TextUtils.getOffsetBefore("", 0) + 57768),
                        "", TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                        "").intern())) {
                    id = -1;
                    break;
                }
                flowCounter = (flowState + 95) % 128;
                id = 1;
                break;
            default:
                id = -1;
                break;
        }
        // Ids map as 0 to UNKNOWN, 1 to BANNER, 2 to INTERSTITIAL and 3 to REWARDED; -1, from a
        // hash miss or a failed equals, returns null rather than UNKNOWN.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        return null;
                    }
                    Constants.AdType type = Constants.AdType.REWARDED;
                    flowState = (flowCounter + 109) % 128;
                    return type;
                }
                return Constants.AdType.INTERSTITIAL;
            }
            Constants.AdType type = Constants.AdType.BANNER;
            flowCounter = (flowState + 21) % 128;
            return type;
        }
        return Constants.AdType.UNKNOWN;
    }

    /**
     * Reads the placement type from ImpressionData.getPlacementType and returns it without
     * mapping.
     */
    private static PlacementType readPlacementType(ImpressionData data) {
        flowState = (flowCounter + 39) % 128;
        PlacementType placementType = data.getPlacementType();
        flowState = (flowCounter + 3) % 128;
        return placementType;
    }

    /**
     * Returns the appId field of an AdsConfig, read by readAppId as a plain field access rather
     * than through a getter.
     */
    public static String getAppId(FairBid.AdsConfig config) {
        int step = flowCounter + 11;
        flowState = step % 128;
        if (step % 2 != 0) {
            readAppId(config);
            throw null;
        }
        String result = readAppId(config);
        int nextStep = flowState + 45;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the PlacementsHandler that readPlacementsHandler gets from
     * MediationManager.getPlacementsHandler; a null manager throws NullPointerException in that
     * helper.
     */
    public static PlacementsHandler getPlacementsHandler(MediationManager manager) {
        flowState = (flowCounter + 3) % 128;
        PlacementsHandler handler = readPlacementsHandler(manager);
        int step = flowCounter + 59;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return handler;
    }

    /**
     * Returns the rendering SDK name from ImpressionData.getRenderingSdk through readRenderingSdk.
     */
    public static String getRenderingSdk(ImpressionData data) {
        flowCounter = (flowState + 101) % 128;
        String result = readRenderingSdk(data);
        int step = flowState + 85;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 19 / 0;
        }
        return result;
    }

    /**
     * Returns the store field of an AdsConfig through readStore, again by direct field access.
     */
    public static String getStore(FairBid.AdsConfig config) {
        int step = flowCounter + 57;
        flowState = step % 128;
        if (step % 2 != 0) {
            readStore(config);
            throw null;
        }
        String result = readStore(config);
        int nextStep = flowState + 47;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Resolves a class name in two stages like parseAdType: a hash switch with an equals check
     * against a decoded name yields an id, and a second switch maps ids 0 to 18 onto FairBid,
     * mediation, placement, listener, impression and ad classes. Unmatched names, including other
     * strings that share a hash, get id -1 and a null result. className must be non-null because
     * hashCode is called on it first.
     */
    @Override
    public final Class findClass(String className) {
        flowState = (flowCounter + 49) % 128;
        int hashCode = className.hashCode();
        // id starts at 13 rather than 0, so a case that matches without assigning an id resolves
        // to ShowOptions.
        int id = 13;
        switch (hashCode) {
            case -2041833493:
                if (className.equals(decryptLiteral("\0\0\0\0", (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        "",
                        TextUtils.indexOf("", '0', 0, 0) + 1220851084, "").intern())) {
                    id = 16;
                    break;
                }
                id = -1;
                break;
            case -1598046662:
                if (!className.equals(decryptLiteral("\0\0\0\0", (char) (Color.argb(0, 0, 0, 0) + 50313),
                        "",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1339788670, "")
                        .intern())) {
                    id = -1;
                    break;
                }
                id = 4;
                break;
            case -1115843213:
                if (className.equals(decryptLiteral("\0\0\0\0", (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 36550),
                        "",
                        MotionEvent.axisFromString("") + 1, "").intern())) {
                    id = 9;
                    break;
                }
                id = -1;
                break;
            case -847426041:
                // Cases that compare against decryptName pass the number of decoded chars to keep
                // as the second argument, while decryptLiteral cases pass a seed mask and offset.
                if (className.equals(decryptName("",
                        Color.green(0) + 20).intern())) {
                    flowCounter = (flowState + 17) % 128;
                    id = 17;
                    break;
                }
                id = -1;
                break;
            case -498060603:
                if (className.equals(decryptName("",
                        8 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    id = 6;
                    break;
                }
                id = -1;
                break;
            case -368841467:
                {
                    // Some cases compute the decoder's seed mask and a long first; the ternary
                    // chain then folds the long to its sign, -1, 0 or 1, before it adjusts the
                    // offset.
                    char seedMask = (char) (android.os.Process.myTid() >> 22);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decryptLiteral("\0\0\0\0", seedMask, "",
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                            "").intern())) {
                        id = 14;
                        break;
                    }
                    id = -1;
                    break;
                }
            case -174936018:
                if (className.equals(decryptName("", 7 - TextUtils.indexOf("", '0', 0))
                        .intern())) {
                    id = 12;
                    break;
                }
                id = -1;
                break;
            case 99044255:
                if (className.equals(decryptName("",
                        View.resolveSize(0, 0) + 13).intern())) {
                    id = 11;
                    break;
                }
                id = -1;
                break;
            case 438795617:
                if (className.equals(decryptLiteral("\0\0\0\0", (char) (View.resolveSize(0, 0) + 31561),
                        "",
                        ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    flowCounter = (flowState + 45) % 128;
                    id = 15;
                    break;
                }
                id = -1;
                break;
            case 578208537:
                {
                    char seedMask = (char) TextUtils.getOffsetAfter("", 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decryptLiteral("\0\0\0\0", seedMask, "",
                            -355496937 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            "").intern())) {
                        id = 0;
                        break;
                    }
                    id = -1;
                    break;
                }
            case 769047372:
                if (!className.equals(decryptLiteral("\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        "",
                        View.combineMeasuredStates(0, 0), "").intern())) {
                    id = -1;
                    break;
                }
                id = 10;
                break;
            case 806552769:
                if (className.equals(decryptName("",
                        Color.red(0) + 11).intern())) {
                    // Matching this case leaves id at its initial 13, which the second switch maps
                    // to ShowOptions.class.
                    break;
                }
                id = -1;
                break;
            case 1062384924:
                if (className.equals(decryptName("",
                        View.combineMeasuredStates(0, 0) + 17).intern())) {
                    id = 5;
                    break;
                }
                id = -1;
                break;
            case 1212533506:
                if (className.equals(decryptLiteral("\0\0\0\0", (char) (51203 - ExpandableListView.getPackedPositionGroup(0L)),
                        "",
                        Color.argb(0, 0, 0, 0), "").intern())) {
                    id = 8;
                    break;
                }
                id = -1;
                break;
            case 1297340448:
                if (className.equals(decryptName("",
                        20 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    id = 7;
                    break;
                }
                id = -1;
                break;
            case 1775008410:
                if (className.equals(decryptName("",
                        11 - Color.blue(0)).intern())) {
                    id = 18;
                    break;
                }
                id = -1;
                break;
            case 1884304309:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decryptName("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16).intern())) {
                        id = 1;
                        break;
                    }
                    id = -1;
                    break;
                }
            case 1955869213:
                if (className.equals(decryptLiteral("\0\0\0\0", (char) (ExpandableListView.getPackedPositionChild(0L) + 49503),
                        "", -1 - MotionEvent.axisFromString(""),
                        "").intern())) {
                    id = 2;
                    break;
                }
                id = -1;
                break;
            case 1969669106:
                if (className.equals(decryptLiteral("\0\0\0\0", (char) View.MeasureSpec.getSize(0),
                        "",
                        TextUtils.getTrimmedLength("") + 22519105, "").intern())) {
                    id = 3;
                    break;
                }
                id = -1;
                break;
            default:
                id = -1;
                break;
        }
        // Each id returns one class literal; the default covers -1, so no name outside the matched
        // cases yields a class.
        switch (id) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    /**
     * Returns Placement.getName through readPlacementName; the name is not checked or trimmed.
     */
    public static String getPlacementName(Placement placement) {
        int step = flowState + 25;
        flowCounter = step % 128;
        int parity = step % 2;
        String result = readPlacementName(placement);
        if (parity == 0) {
            int unused = 98 / 0;
        }
        return result;
    }

    /**
     * Returns the rendering SDK version string from ImpressionData.getRenderingSdkVersion through
     * readRenderingSdkVersion.
     */
    public static String getRenderingSdkVersion(ImpressionData data) {
        flowState = (flowCounter + 17) % 128;
        String result = readRenderingSdkVersion(data);
        int step = flowCounter + 93;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Hands the listener to Interstitial.setInterstitialListener through
     * applyInterstitialListener; nothing is returned, so its handler yields null.
     */
    public static void registerInterstitialListener(InterstitialListener listener) {
        flowState = (flowCounter + 23) % 128;
        applyInterstitialListener(listener);
        int step = flowState + 97;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 81 / 0;
        }
    }

    /**
     * Returns the demand source string from ImpressionData.getDemandSource through
     * readDemandSource.
     */
    public static String getDemandSource(ImpressionData data) {
        flowState = (flowCounter + 85) % 128;
        String result = readDemandSource(data);
        int step = flowState + 35;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 52 / 0;
        }
        return result;
    }

    /**
     * Reads the public store field of AdsConfig directly; a null config throws
     * NullPointerException here.
     */
    private static String readStore(FairBid.AdsConfig config) {
        flowState = (flowCounter + 81) % 128;
        String store = config.store;
        int step = flowState + 63;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return store;
    }

    /**
     * Reads the public appId field of AdsConfig directly, so the value is whatever was assigned to
     * that field.
     */
    private static String readAppId(FairBid.AdsConfig config) {
        flowCounter = (flowState + 37) % 128;
        String appId = config.appId;
        int step = flowState + 35;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 70 / 0;
        }
        return appId;
    }

    /**
     * Returns the adapter configuration list from MediationConfig as a raw List, which is what the
     * handler passes back as its Object result.
     */
    public static List getAdapterConfigurations(MediationConfig config) {
        flowState = (flowCounter + 11) % 128;
        List<AdapterConfiguration> list = readAdapterConfigurations(config);
        int step = flowCounter + 107;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Builds a new HashMap on every call, so each caller gets its own map and every key is decoded
     * and interned again. Handlers that take input read only args.get(0) and cast it, so an empty
     * list throws IndexOutOfBoundsException and a value of the wrong type throws
     * ClassCastException. If two keys decode to the same string, put keeps only the later handler.
     */
    @Override
    public final Map<String, BaseBridge.Handler2> getHandlers() {
        HashMap<String, BaseBridge.Handler2> map = new HashMap<>();
        // Keys built by decryptName keep the number of chars given by the second argument; the
        // Android calls in that argument only supply parts of the count.
        map.put(decryptName("",
                27 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.obtainMediationManager();
            }
        });
        map.put(decryptName("",
                22 - Color.green(0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.placementTypeOf((Constants.AdType) args.get(0));
            }
        });
        // Keys built by decryptLiteral take their seed mask and offset from Android calls
        // evaluated when the map is built, so those calls run once per getHandlers call.
        map.put(decryptLiteral("\0\0\0\0", (char) (38723 - Color.blue(0)),
                "",
                View.resolveSizeAndState(0, 0, 0), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getPlacementType((ImpressionData) args.get(0));
            }
        });
        map.put(decryptLiteral("\0\0\0\0", (char) (56947 - KeyEvent.getDeadChar(0, 0)),
                "",
                TextUtils.getOffsetAfter("", 0) + 197256855, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getRenderingSdk((ImpressionData) args.get(0));
            }
        });
        map.put(decryptLiteral("\0\0\0\0", (char) (android.os.Process.myTid() >> 22),
                "",
                Color.blue(0), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getRenderingSdkVersion((ImpressionData) args.get(0));
            }
        });
        map.put(decryptName("",
                28 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getDemandSource((ImpressionData) args.get(0));
            }
        });
        // Where an offset needs the sign of a long, such as an uptime reading, the value is read
        // into a local first and folded to -1, 0 or 1 by the ternary chain.
        char variantIdMask = (char) (TextUtils.indexOf("", '0') + 65152);
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decryptLiteral("\0\0\0\0", variantIdMask,
                "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, "").intern(),
                new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getVariantId((ImpressionData) args.get(0));
            }
        });
        map.put(decryptLiteral("\0\0\0\0", (char) (25314 - TextUtils.getOffsetBefore("", 0)),
                "",
                KeyEvent.keyCodeFromString(""), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // getNetPayout returns a double, which is autoboxed here because handle returns
                // Object.
                return FairBidBridge.getNetPayout((ImpressionData) args.get(0));
            }
        });
        map.put(decryptName("",
                27 - Color.red(0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getCreativeId((ImpressionData) args.get(0));
            }
        });
        long advertiserUptimeMillis = SystemClock.uptimeMillis();
        map.put(decryptLiteral("\0\0\0\0", (char) ((advertiserUptimeMillis < 0L ? -1 : advertiserUptimeMillis == 0L ? 0 : 1) - 1),
                "",
                1389406026 - Color.alpha(0), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getAdvertiserDomain((ImpressionData) args.get(0));
            }
        });
        map.put(decryptName("",
                26 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getCampaignId((ImpressionData) args.get(0));
            }
        });
        map.put(decryptLiteral("\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                "", View.MeasureSpec.getSize(0),
                "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getAppId((FairBid.AdsConfig) args.get(0));
            }
        });
        map.put(decryptName("", TextUtils.indexOf("", '0') + 9).intern(),
                new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getStore((FairBid.AdsConfig) args.get(0));
            }
        });
        map.put(decryptName("",
                View.resolveSize(0, 0) + 24).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getAdapterConfigurations((MediationConfig) args.get(0));
            }
        });
        char placementAdTypeMask = (char) (-16740138 - Color.rgb(0, 0, 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed group position is used directly as the decoder offset, without a
        // further constant.
        map.put(decryptLiteral("\0\0\0\0", placementAdTypeMask,
                "",
                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, "")
                .intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getAdType((Placement) args.get(0));
            }
        });
        map.put(decryptName("",
                15 - TextUtils.indexOf("", '0')).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getPlacementName((Placement) args.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decryptLiteral("\0\0\0\0", (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                "",
                TextUtils.getOffsetBefore("", 0), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.getPlacementsHandler((MediationManager) args.get(0));
            }
        });
        char adTypeFromNameMask = (char) (24629 - (android.os.Process.myTid() >> 22));
        // The float case folds its value the same way, to 1, 0 or -1, before the constant is
        // subtracted.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decryptLiteral("\0\0\0\0", adTypeFromNameMask, "",
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 2092264326, "")
                .intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.adTypeFromName((String) args.get(0));
            }
        });
        char interstitialListenerMask = (char) (-1 - android.os.Process.getGidForName(""));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decryptLiteral("\0\0\0\0", interstitialListenerMask,
                "",
                -1317913221 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Listener registrations have no result, so both listener handlers return null
                // after the call.
                FairBidBridge.registerInterstitialListener((InterstitialListener) args.get(0));
                return null;
            }
        });
        char rewardedListenerMask = (char) (4711 - (ViewConfiguration.getTouchSlop() >> 8));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decryptLiteral("\0\0\0\0", rewardedListenerMask,
                "",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 101009185, "")
                .intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                FairBidBridge.registerRewardedListener((RewardedListener) args.get(0));
                return null;
            }
        });
        map.put(decryptLiteral("\0\0\0\0", (char) (View.MeasureSpec.getMode(0) + 33540),
                "",
                (ViewConfiguration.getLongPressTimeout() >> 16) + 410923464, "").intern(),
                new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // The boolean from isSdkStarted is autoboxed to Boolean as the handler's result.
                return FairBidBridge.isSdkStarted();
            }
        });
        // The counter is updated only after all twenty-one entries are in place, just before the
        // map is returned.
        flowCounter = (flowState + 79) % 128;
        return map;
    }

    /**
     * Reads the placement's name through Placement.getName and returns it unchanged.
     */
    private static String readPlacementName(Placement placement) {
        int step = flowCounter + 69;
        flowState = step % 128;
        int parity = step % 2;
        String name = placement.getName();
        if (parity != 0) {
            int unused = 86 / 0;
        }
        flowCounter = (flowState + 27) % 128;
        return name;
    }

    /**
     * Calls getPlacementsHandler on the manager once and returns that handler; the manager must be
     * non-null.
     */
    private static PlacementsHandler readPlacementsHandler(MediationManager manager) {
        int step = flowState + 33;
        flowCounter = step % 128;
        int parity = step % 2;
        PlacementsHandler placementsHandler = manager.getPlacementsHandler();
        if (parity == 0) {
            int unused = 3 / 0;
        }
        int nextStep = flowState + 55;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 91 / 0;
        }
        return placementsHandler;
    }

    /**
     * Hands the listener to Rewarded.setRewardedListener through applyRewardedListener, mirroring
     * registerInterstitialListener.
     */
    public static void registerRewardedListener(RewardedListener listener) {
        flowState = (flowCounter + 117) % 128;
        applyRewardedListener(listener);
        flowCounter = (flowState + 61) % 128;
    }

    // Decodes a literal with a keystream driven by a four-char state and a four-char carry.
    private static String decryptLiteral(String seed, char seedMask, String input, int seedOffset, String initialState) {
        // Each string is turned into a new char array, and a null string stays a null array, which
        // then makes clone or length throw NullPointerException.
        char[] stateChars = (char[]) (initialState != null ? initialState.toCharArray() : initialState);
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        // Locks on LiteralCipherState.lock because position and lastValue live in that shared
        // static holder; without it two threads decoding at once would overwrite each other's
        // position and output index.
        synchronized (LiteralCipherState.lock) {
            // Working copies are cloned so the per-char updates below never change stateChars or
            // seedChars; both copies are read at indices 0 to 3, so each must hold at least four
            // chars.
            char[] state = (char[]) stateChars.clone();
            char[] carry = (char[]) seedChars.clone();
            // The key is set up before the loop: seedMask is XORed into the first state char, and
            // seedOffset, cut to a char, is added to the third carry char with 16-bit wraparound.
            state[0] = (char) (seedMask ^ state[0]);
            carry[2] += (char) seedOffset;
            // The output has exactly as many chars as the input; an empty input skips the loop and
            // returns an empty String.
            int length = inputChars.length;
            char[] output = new char[length];
            LiteralCipherState.position = 0;
            while (true) {
                int position = LiteralCipherState.position;
                if (position >= length) {
                    return new String(output);
                }
                // For position p the key char comes from state[p % 4] and carry[(p + 2) % 4], and
                // slot (p + 3) % 4 gets the new carry and state, so the four-slot window rotates;
                // at p = 5 that is state[1], carry[3] and slot 0.
                int carryIndex = (position + 2) % 4;
                int nextIndex = (position + 3) % 4;
                int scaled = state[position % 4] * 32718;
                char carryChar = carry[carryIndex];
                // Worked number: with state[0] = 2 and carry[2] = 10 at position 0, scaled is
                // 65436 and keyChar is (65436 + 10) % 65535 = 65446.
                char keyChar = (char) ((scaled + carryChar) % 65535);
                LiteralCipherState.lastValue = keyChar;
                // The carry takes the integer quotient of the same kind of product for the slot
                // being replaced, for example state[3] = 3 gives (98154 + 10) / 65535 = 1; it must
                // be computed before the next line overwrites state[nextIndex].
                carry[nextIndex] = (char) ((state[nextIndex] * 32718 + carryChar) / 65535);
                state[nextIndex] = keyChar;
                int current = LiteralCipherState.position;
                // The output char is the key char XORed with the input char and the three class
                // masks; the long mask widens the expression to long, and the char cast keeps only
                // its low 16 bits.
                output[current] = (char) (int) (keyChar ^ inputChars[current] ^ literalMaskLong ^ FairBidBridge.literalMaskInt ^ literalMaskChar);
                LiteralCipherState.position = current + 1;
            }
        }
    }

    /**
     * Calls Rewarded.setRewardedListener with the listener as given; a null listener is passed
     * through without a check here.
     */
    private static void applyRewardedListener(RewardedListener listener) {
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        Rewarded.setRewardedListener(listener);
        if (parity != 0) {
            int unused = 55 / 0;
        }
    }

    /**
     * Reads the ad type from Placement.getAdType and returns it without mapping.
     */
    private static Constants.AdType readAdType(Placement placement) {
        flowState = (flowCounter + 119) % 128;
        Constants.AdType adType = placement.getAdType();
        flowCounter = (flowState + 83) % 128;
        return adType;
    }

    /**
     * Calls Interstitial.setInterstitialListener with the listener as given, without a null check.
     */
    private static void applyInterstitialListener(InterstitialListener listener) {
        flowCounter = (flowState + 17) % 128;
        Interstitial.setInterstitialListener(listener);
        flowCounter = (flowState + 37) % 128;
    }

    /**
     * Reads a static String field of FairBid by reflection; Field.get(null) works only because the
     * field is static. Any exception on that path, including a missing field or a value that is
     * not a String, moves to the fallback.
     */
    @Override
    public final String getSdkVersionString() {
        int step = flowCounter + 55;
        flowState = step % 128;
        int parity = step % 2;
        String version;
        try {
            version = (String) (parity != 0
                    ? FairBid.class
                    .getDeclaredField(decryptName("",
                    49 / View.combineMeasuredStates(0, 0)).intern())
                    : FairBid.class
                    .getDeclaredField(decryptName("",
                    11 - View.combineMeasuredStates(0, 0)).intern())).get(null);
        } catch (Exception e) {
            // The fallback asks the reflector from ServiceLocator for a static field under a
            // decoded name and returns its result directly, skipping the counter update below; if
            // that also throws, the method returns null.
            try {
                return ServiceLocator.get().getReflector()
                        .getStaticField(FairBid.class,
                        decryptLiteral("\0\0\0\0", (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        "",
                        910160042 - Color.green(0), "").intern());
            } catch (Exception e1) {
                return null;
            }
        }
        int nextStep = flowState + 87;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return version;
    }

    /**
     * Calls getPlacementType on the AdType value itself, so a null type throws
     * NullPointerException.
     */
    private static PlacementType readPlacementTypeOf(Constants.AdType type) {
        flowCounter = (flowState + 11) % 128;
        PlacementType placementType = type.getPlacementType();
        int step = flowCounter + 39;
        flowState = step % 128;
        if (step % 2 != 0) {
            int unused = 61 / 0;
        }
        return placementType;
    }

    /**
     * Returns MediationConfig.getAdapterConfigurations as given; the unchecked raw List is
     * assigned to the typed return.
     */
    private static List<AdapterConfiguration> readAdapterConfigurations(MediationConfig config) {
        flowCounter = (flowState + 31) % 128;
        List adapterConfigurations = config.getAdapterConfigurations();
        int step = flowState + 57;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return adapterConfigurations;
    }

    // Decodes char pairs with sixteen rounds of a TEA-style block cipher and keeps the first length chars.
    private static String decryptName(String encoded, int length) {
        // A null input becomes a null array, which fails at chars.length with
        // NullPointerException.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // Locks on NameCipherState.lock because the read and write position lives in that shared
        // static holder and is reset to 0 at the start of every call.
        synchronized (NameCipherState.lock) {
            char[] decoded = new char[chars.length];
            NameCipherState.position = 0;
            // One two-char block buffer is reused for every pair and fully rewritten before each
            // set of rounds.
            char[] block = new char[2];
            while (true) {
                int position = NameCipherState.position;
                if (position >= chars.length) {
                    // Only the first length chars of the decoded buffer are kept; a length above
                    // the buffer size or below zero throws StringIndexOutOfBoundsException.
                    return new String(decoded, 0, length);
                }
                // Chars are read in pairs; an odd-length input reads one past the end on its last
                // pair and throws ArrayIndexOutOfBoundsException.
                block[0] = chars[position];
                position++;
                block[1] = chars[position];
                // sum restarts at 58224 for each pair and drops by 40503 each round, going 58224,
                // 17721, -22782 and onward; it stays an int, and only the char casts cut results
                // to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Java ranks + above ^, so this subtracts (left + sum) ^ ((left << 4) +
                    // nameKeyFirst) ^ ((left >>> 5) + nameKeySecond) from the right half.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + nameKeyFirst ^ (left >>> 5) + nameKeySecond));
                    block[1] = newRight;
                    // The left half is updated from the new right half, so these steps must keep
                    // this order within a round.
                    int mixed = newRight + sum ^ (newRight << 4) + nameKeyThird;
                    block[0] = (char) (left - ((newRight >>> 5) + nameKeyFourth ^ mixed));
                    sum -= 40503;
                }
                // position was advanced locally to read the second char, so the write offset is
                // read again from the holder, which then moves on by two.
                int current = NameCipherState.position;
                decoded[current] = block[0];
                decoded[current + 1] = block[1];
                NameCipherState.position = current + 2;
            }
        }
    }
}
