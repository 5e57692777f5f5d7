/*
 * A process-wide singleton: options, transport and remote functions exist from construction, while
 * the app context and reporter are set only by start, so start must run before code relies on
 * them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** The SDK's state once started: the app context, its options, reporter, transport and remote functions. */
final class FeatureGate {
    private static final FeatureGate INSTANCE = new FeatureGate();
    private Context appContext;
    private final EventConfig options = new EventConfig();
    private final EventTransport transport = new EventTransport();
    private final RemoteFunctions functions = new RemoteFunctions();
    /**
     * Null until start runs; isEnabled and both reporter getters reflect that.
     */
    private MediationReporter reporter;

    static FeatureGate getInstance() {
        return INSTANCE;
    }

    synchronized void start(Context context, String appKey) {
        // Keeps the application context, not the one passed in, so an activity passed here is not
        // held.
        appContext = context.getApplicationContext();
        reporter = new MediationReporter(appKey);
    }

    /**
     * False before start whatever the options say; after start it follows options.isEnabled().
     */
    boolean isEnabled() {
        return reporter != null && options.isEnabled();
    }

    MediationReporter getReporter() {
        return reporter;
    }

    static Context getAppContext(FeatureGate gate) {
        return gate.appContext;
    }

    static EventConfig getOptions(FeatureGate gate) {
        return gate.options;
    }

    static MediationReporter getReporter(FeatureGate gate) {
        return gate.reporter;
    }

    static EventTransport getTransport(FeatureGate gate) {
        return gate.transport;
    }

    static RemoteFunctions getFunctions(FeatureGate gate) {
        return gate.functions;
    }
}
