/*
 * Reports an ad by id in one of two ways. If SessionManager2 already has the id cached for the
 * reporter's app key, run reports the ad type, id and URLs with MediationReporter$3$4 as
 * follow-up, which then runs the params report. Otherwise it builds a fresh JSONObject, fills it
 * through putAdData, caches it under the id and posts MediationReporter$3$1 to the main thread
 * with the session timeout, so the params report runs without the type and URL report.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class MediationReporter$3 extends Task2 {
    final MediationReporter reporter;
    private String adId;
    final Context context;
    private String adType;
    private List urls;
    final Map params;
    final Runnable callback;

    public MediationReporter$3(MediationReporter reporter, String adId, Context context, String adType, List urls, Map params, Runnable callback) {
        this.reporter = reporter;
        this.adId = adId;
        this.context = context;
        this.adType = adType;
        this.urls = urls;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (SessionManager2.getInstance().isCached(this.adId, MediationReporter.getAppKey(this.reporter))) {
            MediationReporter.report(this.reporter, this.context, this.adType, this.adId, this.urls, new MediationReporter$3$4(this));
        } else {
            JSONObject adData = new JSONObject();
            MediationReporter.putAdData(this.reporter, this.adId, adData);
            // Stored under adId before the params report is posted, so the entry is in place
            // before that report starts.
            MediationReporter.getAdCache(this.reporter).put(this.adId, adData);
            BridgeInvoker.runOnMain(new MediationReporter$3$1(this),
                    SessionManager2.getInstance().getTimeout());
        }

    }
}
