package config;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import model.AdNetworkConfig;

/**
 * The app's global ad state. Remote config would fill it; until a value arrives (and when none does)
 * every placement tries all networks in the default order with the placeholder ids of the code.
 */
public final class AdConfig {
    public static boolean adsEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean appOpenEnabled = true;
    public static boolean interstitialReady = true;
    public static boolean showAds = true;
    public static int interstitialInterval = 3;
    public static int clickCount;

    public static boolean adMobInitialized;
    public static boolean vungleInitialized;
    public static boolean sdkReady;
    public static boolean configLoaded;
    public static boolean configReady;
    public static boolean idsReady;

    public static String[] defaultNetworks = {"ADMOB", "UNITY", "LIFTOFF", "PANGLE", "IRON", "FACEBOOK"};
    public static String[] openAdIds = {"ADMOB", "LIFTOFF", "PANGLE"};

    public static final String[] PLACEMENTS = {
            "hd_resume_open", "hd_home_inter", "hd_videopl_inter", "hd_intro_inter", "hd_lang_inter",
            "hd_theme_reword", "hd_music_banner", "hd_musicart_banner", "hd_theme_banner", "hd_intro_native",
            "hd_lang_native", "hd_setting_native", "hd_videolist_native", "hd_videohist_native",
            "hd_musichist_native", "hd_musiclist_native"};

    public static Settings settings = new Settings();

    /** Device registration and the update check run only once these are configured (remote config); by default they are not. */
    public static Object registrationConfig;
    public static Object adManager;
    /** The ad settings last read from the remote-config JSON (UiTask 13). */
    public static adsettings.AdObject adObject;

    public static app.reporting.DeviceReporter.Provider getProvider() {
        return new app.reporting.DeviceReporter.Provider();
    }

    private AdConfig() {
    }

    /** Room's invalidation tracker (merged into this class): the table ids it collected, as the built set. */
    public static builders.IdList build(builders.IdList tableIds) {
        return tableIds;
    }

    public static void log(String message) {
        Log.d("AdConfig", message);
    }

    /** A placement that tries every network of defaultNetworks, each on, under placeholder ids. */
    public static AdNetworkConfig defaultPlacement() {
        AdNetworkConfig config = new AdNetworkConfig();
        config.adNetworks = defaultNetworks;
        config.admob.enabled = true;
        config.admob.placementId = "YOUR_ADMOB_AD_UNIT_ID";
        config.unity.enabled = true;
        config.unity.placementId = "YOUR_UNITY_PLACEMENT_ID";
        config.liftoff.enabled = Boolean.TRUE;
        config.liftoff.referenceId = "YOUR_LIFTOFF_PLACEMENT_ID";
        config.pangle.enabled = true;
        config.pangle.placementId = "YOUR_PANGLE_PLACEMENT_ID";
        config.iron.enabled = Boolean.TRUE;
        config.iron.placementId = "YOUR_IRONSOURCE_PLACEMENT_ID";
        config.facebook.enabled = true;
        config.facebook.placementId = "YOUR_FACEBOOK_PLACEMENT_ID";
        return config;
    }

    public static final class Settings {
        public final Networks networks = new Networks();
        /** How long the loading dialog shows before an interstitial, in milliseconds. */
        public int timeoutMs = 1000;
        public String gameId = "YOUR_UNITY_GAME_ID";
        public boolean testMode = false;
        public String linkUrl = "";
        public String developerId = "";
    }

    public static final class Networks {
        public final Map<String, AdNetworkConfig> map = new HashMap<>();

        Networks() {
            for (String placement : PLACEMENTS) {
                map.put(placement, defaultPlacement());
            }
        }
    }
}
