/*
 * Decides whether algorithmic darkening of WebView content can be used. a() reports support only
 * from the Android 13 SDK level. b() starts from the superclass answer and, on devices below
 * Android 10, also requires the WebView package's leading version number to be at least 105.
 */
package app.compat;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends c_2 {
    /**
     * Matches one or more digits anchored at the very start of the input (\A), so only the leading
     * number of a version name is read and any later dotted parts are ignored.
     */
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final boolean b() {
        boolean supported = super.b();
        if (supported) {
            int paddedSdkVersion = Build.VERSION.SDK_INT;
            if (paddedSdkVersion < Build.VERSION_CODES.Q) {
                // Before Q the WebView package's major version decides support
                int compatState = Z0.k_2.a;
                PackageInfo packageInfo;
                // API 26 adds WebView.getCurrentWebViewPackage; lower levels call Z0.k_2.b()
                // instead, and any of the four listed reflection exceptions is swallowed, leaving
                // packageInfo null so the next check returns false.
                if (paddedSdkVersion >= 26) {
                    packageInfo = WebView.getCurrentWebViewPackage();
                } else {
                    packageInfo = null;
                    try {
                        packageInfo = Z0.k_2.b();
                    } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    }
                }
                if (packageInfo == null) return false;

                Matcher matcher = versionPattern.matcher(packageInfo.versionName);
                if (!matcher.find()) return false;
                // Example: versionName "104.9" yields 104, below 105, so false; "105.0" yields 105
                // and true; a name starting with a letter fails find() above and also gives false.
                int webviewMajorVersionNumber = Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end()));
                return webviewMajorVersionNumber >= 105;
            }
        }
        // At Q and above, or when the superclass already said no, its result is returned
        // unchanged.
        return supported;
    }
}
