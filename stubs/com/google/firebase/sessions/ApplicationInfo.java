/* Stand-in for Firebase Sessions' ApplicationInfo (not served here): the app id and Android app info that the settings fetcher reads. */
package com.google.firebase.sessions;

public final class ApplicationInfo {
    private final String appId;
    private final AndroidApplicationInfo androidAppInfo;

    public ApplicationInfo(String appId, AndroidApplicationInfo androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }

    public String getAppId() {
        return appId;
    }

    public AndroidApplicationInfo getAndroidAppInfo() {
        return androidAppInfo;
    }
}
