/*
 * Immutable value object holding one revenue report: the mediation network, ad kind, amount and
 * placement, all set once in the constructor and read back through the getters.
 */
package com.ironsource.adqualitysdk.sdk;

/** A revenue that the app reports for an ad shown through its own mediation. */
public class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final double revenue;
    private final String placement;

    /**
     * No argument is checked, so a null network, type or placement is stored as given and returned
     * unchanged by its getter.
     */
    public ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork mediationNetwork, ISAdQualityAdType adType,
                                             double revenue, String placement) {
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.revenue = revenue;
        this.placement = placement;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    /**
     * The amount is a plain double with no unit or currency attached.
     */
    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }
}
