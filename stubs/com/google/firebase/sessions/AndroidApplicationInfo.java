/* Stand-in for Firebase Sessions' AndroidApplicationInfo (not served here): the version name and build version that the settings fetcher sends. */
package com.google.firebase.sessions;

public final class AndroidApplicationInfo {
    private final String versionName;
    private final String appBuildVersion;

    public AndroidApplicationInfo(String versionName, String appBuildVersion) {
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppBuildVersion() {
        return appBuildVersion;
    }
}
