package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reports the ads that the mediation shows: keeps each ad's data by id, the store of reports, and the
 * state that its tasks ({@code MediationReporter$N}) read and change.
 */
final class MediationReporter {
    private final Map<String, JSONObject> adCache = new HashMap<>();
    private final ReportStore reportStore = new ReportStore();
    private final JSONObject baseParams = new JSONObject();
    private final JSONObject extraParams = new JSONObject();
    private final String appKey;
    private boolean enabled;
    private Object sessionId;

    MediationReporter(String appKey) {
        this.appKey = appKey;
    }

    static Map<String, JSONObject> getAdCache(MediationReporter reporter) {
        return reporter.adCache;
    }

    static ReportStore getReportStore(MediationReporter reporter) {
        return reporter.reportStore;
    }

    static String getAppKey(MediationReporter reporter) {
        return reporter.appKey;
    }

    static boolean isEnabled(MediationReporter reporter) {
        return reporter.enabled;
    }

    static void enable(MediationReporter reporter) {
        reporter.enabled = true;
    }

    static void disable(MediationReporter reporter) {
        reporter.enabled = false;
    }

    static void resetState(MediationReporter reporter) {
        reporter.adCache.clear();
        reporter.sessionId = null;
    }

    static void setSessionId(MediationReporter reporter, Object sessionId) {
        reporter.sessionId = sessionId;
    }

    static void putAdData(MediationReporter reporter, String adId, JSONObject adData) {
        reporter.adCache.put(adId, adData);
    }

    /** Loads the data of the given ad types; then runs the task. */
    static void loadAdData(MediationReporter reporter, Context context, List adTypes, List urls, Runnable task) {
        BridgeInvoker.runOnBackground(task);
    }

    /** Reports one ad; then runs the callback. */
    static void report(MediationReporter reporter, Context context, String adType, String adId, List urls, Runnable callback) {
        reporter.report(adType, urls);
        BridgeInvoker.runOnBackground(callback);
    }

    /** Reports a set of parameters; then runs the callback. */
    static void report(MediationReporter reporter, Context context, Map params, Runnable callback) {
        if (params != null) {
            for (Object key : params.keySet()) {
                try {
                    reporter.extraParams.put(String.valueOf(key), params.get(key));
                } catch (org.json.JSONException ignored) {
                    // A key that JSON cannot hold is left out.
                }
            }
        }
        BridgeInvoker.runOnBackground(callback);
    }

    /** Runs a report task for the app's context. */
    void report(Context context, Runnable task) {
        if (enabled) {
            BridgeInvoker.runOnBackground(task);
        }
    }

    void report(String name) {
        reportStore.setType(name);
    }

    void report(String name, List slots) {
        reportStore.setType(name);
    }

    JSONObject getBaseParams() {
        return baseParams;
    }

    JSONObject getExtraParams() {
        return extraParams;
    }
}
