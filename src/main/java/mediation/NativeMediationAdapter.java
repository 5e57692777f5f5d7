package mediation;

/**
 * The Pangle mediation adapter pieces in the tree reach their ad-format state through this owner:
 * app-open callbacks, the native mapper, the interstitial wrapper or the rewarded holder.
 */
public final class NativeMediationAdapter {
    public Object adCallbacks;
    public Object adMapper;
    public Object delegate;
    public Object holder;
}
