/* Stand-in for androidx.core 1.7's ContentInfoCompat.BuilderCompat (the served core 1.6 has none): the builder
 * behind ContentInfoCompat.Builder, which app.media.ObjectAdapter implements over a platform ContentInfo.Builder
 * (its API 31 implementation). */
package compat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setContentUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);

    ContentPayload build();
}
