package music;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;

import ads.appopen.AdClosedCallback;

/**
 * Ad callbacks; the kind picks the role. 14: the Pangle native ad's interaction listener (only
 * logged). 15: once the AdMob app-open ad closes, the pending screen starts and the one under the
 * ad closes.
 */
public final class MusicCache implements AdClosedCallback, PAGNativeAdInteractionListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final boolean flag;

    public MusicCache(int kind, Object owner, Object payload) {
        this(kind, owner, payload, false);
    }

    public MusicCache(int kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void onClosed() {
        switch (kind) {
            case 15: {
                Activity activity = (Activity) owner;
                activity.startActivity((Intent) payload);
                activity.finish();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdShowed() {
        Log.d("MyNativeAds", "Pangle native onAdShowed");
    }

    @Override
    public void onAdClicked() {
        Log.d("MyNativeAds", "Pangle native onAdClicked");
    }

    @Override
    public void onAdDismissed() {
        Log.d("MyNativeAds", "Pangle native onAdDismissed");
    }
}
