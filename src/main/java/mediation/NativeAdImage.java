package mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad image known only by its address; nothing is fetched, so it has no drawable. */
public final class NativeAdImage extends NativeAd.Image {
    public final Uri uri;

    public NativeAdImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }
}
