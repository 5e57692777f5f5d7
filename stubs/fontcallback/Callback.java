/* Stand-in for androidx.core's ResourcesCompat.FontCallback as app.concurrent.ListUpdateRunnable case 9 calls it. */
package fontcallback;

import android.graphics.Typeface;

public interface Callback {
    void onFontLoaded(Typeface typeface);
}
