/*
 * Mediation platforms a custom revenue report can name, with OTHER as catch-all.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityMediationNetwork {
    UNITY, LEVEL_PLAY, ADMOB, MAX, DT_FAIR_BID, HELIUM, SELF_MEDIATED, OTHER
}
