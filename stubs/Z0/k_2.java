/*
 * Stand-in for androidx.webkit's WebViewCompat outlines (1.5+, not served) that app.compat.AlgorithmicDarkeningFeature
 * reads: the SDK level, and the loaded WebView package found through the framework's WebViewFactory.
 */
package Z0;

import android.content.pm.PackageInfo;
import android.os.Build;
import java.lang.reflect.InvocationTargetException;

public final class k_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private k_2() {
    }

    public static PackageInfo b()
            throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        Class<?> factory = Class.forName("android.webkit.WebViewFactory");
        return (PackageInfo) factory.getMethod("getLoadedPackageInfo").invoke(null);
    }
}
