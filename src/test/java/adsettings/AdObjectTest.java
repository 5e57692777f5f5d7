/*
 * Checks that building an AdObject from a remote-config JSON object writes into the static
 * AdConfig fields. It covers the top-level flag and timeout, plus one placement's network order
 * and per-network settings. Placements and keys missing from the JSON keep their defaults. Because
 * AdConfig is static, restoreDefaults resets it after each test so one case cannot affect another.
 */
package adsettings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;
import model.AdNetworkConfig;

/** The remote-config JSON read into AdConfig: given keys change it, absent keys keep the defaults. */
@RunWith(RobolectricTestRunner.class)
public class AdObjectTest {

    @After
    public void restoreDefaults() {
        // Resetting both fields is what makes the result independent of test order.
        AdConfig.adsEnabled = true;
        AdConfig.settings = new AdConfig.Settings();
    }

    @Test
    public void readsFlagsAndOnePlacementAndKeepsTheRest() throws Exception {
        // Only hd_home_inter is given: unity gets a placement id with no enabled key, and iron is
        // switched off.
        AdConfig.adObject = new AdObject(new JSONObject(
                "{\"adsEnabled\":false,\"timeoutMs\":250,\"hd_home_inter\":{\"adNetworks\":[\"UNITY\",\"IRON\"],"
                        + "\"unity\":{\"placementId\":\"u1\"},\"iron\":{\"enabled\":false}}}"));

        assertFalse(AdConfig.adsEnabled);
        assertEquals(250, AdConfig.settings.timeoutMs);
        AdNetworkConfig home = AdConfig.settings.networks.map.get("hd_home_inter");
        assertArrayEquals(new String[]{"UNITY", "IRON"}, home.adNetworks);
        assertEquals("u1", home.unity.placementId);
        // With no enabled key in the JSON, unity stays enabled.
        assertTrue(home.unity.enabled);
        assertFalse(home.iron.enabled);
        // hd_intro_inter is absent from the JSON, so it keeps the default six networks with iron
        // enabled.
        AdNetworkConfig intro = AdConfig.settings.networks.map.get("hd_intro_inter");
        assertEquals(6, intro.adNetworks.length);
        assertTrue(intro.iron.enabled);
    }

    @Test
    public void emptyConfigChangesNothing() throws Exception {
        // Built only for its effect on AdConfig; the instance is not kept.
        new AdObject(new JSONObject("{}"));
        assertTrue(AdConfig.adsEnabled);
        // 1000 is the default timeout, so the empty object leaves both the flag and the timeout as
        // they were.
        assertEquals(1000, AdConfig.settings.timeoutMs);
    }
}
