/*
 * Writes remote-config values into AdConfig as a side effect of construction, and keeps the JSON
 * in a field. The global switches and shared settings come first. Then each known placement's
 * object is copied into that placement's AdNetworkConfig through readPlacement and readNetwork.
 * Because every opt call falls back to the current value, a config that sets only some keys
 * updates only those fields.
 */
package adsettings;

import org.json.JSONArray;
import org.json.JSONObject;

import config.AdConfig;
import model.AdNetworkConfig;

/**
 * The ad settings of the remote-config JSON (AppClass.installAdConfig or defaultAdConfig, read by UiTask 13),
 * put into AdConfig. Keys are AdConfig's field names; a placement key (e.g. "hd_home_inter") holds that
 * placement's "adNetworks" order and one object per network. A key that is absent keeps AdConfig's value.
 */
public final class AdObject {
    public final JSONObject json;

    public AdObject(JSONObject json) {
        this.json = json;
        AdConfig.adsEnabled = json.optBoolean("adsEnabled", AdConfig.adsEnabled);
        AdConfig.interstitialEnabled = json.optBoolean("interstitialEnabled", AdConfig.interstitialEnabled);
        AdConfig.appOpenEnabled = json.optBoolean("appOpenEnabled", AdConfig.appOpenEnabled);
        AdConfig.interstitialInterval = json.optInt("interstitialInterval", AdConfig.interstitialInterval);
        // The settings object is read once into a local, so the writes below and the placement
        // configs under settings.networks all go to the same object.
        AdConfig.Settings settings = AdConfig.settings;
        settings.timeoutMs = json.optInt("timeoutMs", settings.timeoutMs);
        settings.gameId = json.optString("gameId", settings.gameId);
        settings.testMode = json.optBoolean("testMode", settings.testMode);
        // Only names in AdConfig.PLACEMENTS are looked up. Other top-level keys are ignored, and a
        // placement whose value is not a JSON object returns null and is skipped.
        for (String placement : AdConfig.PLACEMENTS) {
            JSONObject item = json.optJSONObject(placement);
            if (item != null) {
                // Each listed placement needs an entry in networks.map, since readPlacement writes
                // straight into the config it is given.
                readPlacement(item, settings.networks.map.get(placement));
            }
        }
    }

    private static void readPlacement(JSONObject item, AdNetworkConfig config) {
        // When present, the array replaces the whole network order. optString turns a non-string
        // element into its string form and a null element into an empty string, so ["admob", 3]
        // becomes "admob", "3".
        JSONArray order = item.optJSONArray("adNetworks");
        if (order != null) {
            String[] names = new String[order.length()];
            for (int i = 0; i < names.length; i++) {
                names[i] = order.optString(i);
            }
            config.adNetworks = names;
        }
        // The four networks that share the enabled/placementId shape go through readNetwork.
        // Liftoff, with its referenceId, and iron are read inline below.
        readNetwork(item.optJSONObject("admob"), config.admob);
        readNetwork(item.optJSONObject("unity"), config.unity);
        readNetwork(item.optJSONObject("pangle"), config.pangle);
        readNetwork(item.optJSONObject("facebook"), config.facebook);
        JSONObject liftoff = item.optJSONObject("liftoff");
        if (liftoff != null) {
            config.liftoff.enabled = liftoff.optBoolean("enabled", config.liftoff.enabled);
            config.liftoff.referenceId = liftoff.optString("referenceId", config.liftoff.referenceId);
        }
        JSONObject iron = item.optJSONObject("iron");
        if (iron != null) {
            config.iron.enabled = iron.optBoolean("enabled", config.iron.enabled);
            config.iron.placementId = iron.optString("placementId", config.iron.placementId);
        }
    }

    private static void readNetwork(JSONObject item, AdNetworkConfig.Network network) {
        // A missing or non-object network key arrives as null and leaves that network's settings
        // untouched.
        if (item != null) {
            network.enabled = item.optBoolean("enabled", network.enabled);
            network.placementId = item.optString("placementId", network.placementId);
        }
    }
}
