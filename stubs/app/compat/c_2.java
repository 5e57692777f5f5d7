/*
 * Stand-in for androidx.webkit's ApiFeature.T (1.5+, not served; package-private constructor there) as
 * app.compat.AlgorithmicDarkeningFeature extends it: a feature the framework has from Android 13 on.
 */
package app.compat;

public class c_2 extends b {
    public c_2(String webkitFeatureName, String sdkFeatureName) {
        super(webkitFeatureName, sdkFeatureName, 33);
    }
}
