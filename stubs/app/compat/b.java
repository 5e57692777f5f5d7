/*
 * Stand-in for androidx.webkit's ApiFeature (1.5+, not served; its constructors are package-private there) as
 * app.compat.MultiProcessFeature extends it: a feature known by its webkit and SDK names, with the API level from
 * which the framework has it. b() tells whether the WebView supports it.
 */
package app.compat;

import android.os.Build;

public class b {
    public final String webkitFeatureName;
    public final String sdkFeatureName;
    public final int minApiLevel;

    public b(String webkitFeatureName, String sdkFeatureName, int minApiLevel) {
        this.webkitFeatureName = webkitFeatureName;
        this.sdkFeatureName = sdkFeatureName;
        this.minApiLevel = minApiLevel;
    }

    /** Whether the framework has the feature. */
    public boolean a() {
        return minApiLevel > 0 && Build.VERSION.SDK_INT >= minApiLevel;
    }

    /** Whether the installed WebView reports the feature. */
    public boolean b() {
        return t.f.b() && t.features().contains(sdkFeatureName);
    }
}
