/* Stand-in for androidx.core 1.7's ContentInfoCompat.Compat (the served core 1.6 has none): the view of a platform
 * android.view.ContentInfo that app.dispatch2.MultiRoleHandler gives in its kind 22 (the API 31 implementation). */
package compat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentSource {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getSource2();

    int getFlags2();
}
