/* Stand-in for androidx.core's ResourcesCompat.FontCallback as app.concurrent.ListUpdateRunnable case 9 calls it. */
package fonts;

import android.graphics.Typeface;

public interface Callback {
    void onFontLoaded(Typeface typeface);
}
