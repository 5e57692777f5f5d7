/*
 * Implements three callback interfaces. onClosed and onConfirm act only for their kind, while the
 * Pangle listener methods log for any kind. owner and payload are cast to the types the kind
 * needs, so a mismatch throws ClassCastException. The three-argument constructor sets flag to
 * false.
 */
package music;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;

import java.io.File;

import ads.appopen.AdClosedCallback;
import callback.ChoiceCallback;
import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.model.video.VideoList;

/**
 * Small callbacks; the kind picks the role. 7: the confirmed delete of a private video (its file goes and its row).
 * 14: the Pangle native ad's interaction listener (only logged). 15: once the AdMob app-open ad closes, the pending
 * screen starts and the one under the ad closes.
 */
public final class MusicCache implements AdClosedCallback, PAGNativeAdInteractionListener, ChoiceCallback {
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
                // The next screen is started before this one finishes, so the intent is launched
                // from a running activity.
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

    @Override
    public void onConfirm() {
        if (kind == 7) {
            PrivateVideoActivity activity = (PrivateVideoActivity) owner;
            VideoList video = (VideoList) payload;
            // The list entry is removed whatever File.delete returns.
            PrivateVideoActivity.fileOf(video).delete();
            activity.adapter.videoList.remove(video);
            activity.adapter.notifyDataSetChanged();
            // The empty view and the list swap visibility; removing the last video shows the empty
            // view and hides the list.
            boolean empty = activity.adapter.videoList.isEmpty();
            activity.emptyView.setVisibility(empty ? android.view.View.VISIBLE : android.view.View.GONE);
            activity.listView.setVisibility(empty ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
