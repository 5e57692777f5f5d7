/*
 * Drives two interstitial SDKs behind one InterstitialAdapter, chosen by adNetwork: 0 uses a
 * Vungle InterstitialAd and any other value uses a Pangle PAGInterstitialAd. The ad field holds
 * whichever object the selected network produced, so every cast in show2 relies on adNetwork
 * matching that SDK. loadAd creates or requests the ad, attaches the network's listener and posts
 * a timeout. Pangle results arrive through PangleInterstitialLoadListener kind 0, which stores the
 * ad and sets adLoaded. The setters and isAdLoaded behave the same for both networks.
 */
package app.ads4;

import android.app.Activity;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAd;

import app.ads.callback.AdCallback;
import app.ads3.TimeoutRunnable;
import app.compat.MultiTypeHandler;
import app.dispatch3.MenuListener;
import app.player.PlayerHolder;

public final class NetworkInterstitialAdapter implements InterstitialAdapter {
    /**
     * isAdLoaded returns this field for both networks instead of asking either SDK.
     */
    public boolean adLoaded;
    public final Activity activity;
    public final int adNetwork;
    public final String placementId;
    public AdCallback listener;
    public MenuListener failureCallback;
    /**
     * Typed Object because it holds a com.vungle.ads.InterstitialAd or a PAGInterstitialAd,
     * depending on adNetwork.
     */
    public Object ad;
    public Handler timeoutHandler;
    public int timeoutMs;

    public NetworkInterstitialAdapter(Activity activity, String placementId, int adNetwork) {
        this.adNetwork = adNetwork;
        this.adLoaded = false;
        this.placementId = placementId;
        this.activity = activity;
    }

    @Override
    public final void setTimeoutMs(int i) {
        switch (this.adNetwork) {
            case 0:
                this.timeoutMs = i;
                break;
            default:
                this.timeoutMs = i;
                break;
        }
    }

    @Override
    public final void show2() {
        switch (this.adNetwork) {
            case 0:
                BaseAd vungleAd = (InterstitialAd) this.ad;
                // Plays only when an ad exists and the SDK reports it playable, so show2 before
                // loadAd does nothing.
                if (vungleAd != null && vungleAd.canPlayAd()) {
                    ((InterstitialAd) this.ad).play(this.activity);
                }
                break;
            default:
                PAGInterstitialAd interstitialAd = (PAGInterstitialAd) this.ad;
                if (interstitialAd != null) {
                    // The interaction listener is attached right before show. The field is nulled
                    // afterwards, so a second show2 does nothing until the next Pangle load.
                    interstitialAd.setAdInteractionListener(new MultiTypeHandler(this, 21));
                    ((PAGInterstitialAd) this.ad).show(this.activity);
                    this.ad = null;
                }
                break;
        }
    }

    @Override
    public final void setFailureCallback(MenuListener menuListener) {
        switch (this.adNetwork) {
            case 0:
                this.failureCallback = menuListener;
                break;
            default:
                this.failureCallback = menuListener;
                break;
        }
    }

    @Override
    public final void setListener(AdCallback adCallback) {
        switch (this.adNetwork) {
            case 0:
                this.listener = adCallback;
                break;
            default:
                this.listener = adCallback;
                break;
        }
    }

    @Override
    public final boolean isAdLoaded() {
        switch (this.adNetwork) {
            case 0:
                return this.adLoaded;
            default:
                return this.adLoaded;
        }
    }

    @Override
    public final void loadAd() {
        switch (this.adNetwork) {
            case 0:
                com.vungle.ads.AdConfig config = new com.vungle.ads.AdConfig();
                Activity activity = this.activity;
                // Each load builds a new ad object that replaces any earlier one, and the listener
                // is attached before load is called with null.
                BaseAd vungleAd = new InterstitialAd(activity, this.placementId, config);
                this.ad = vungleAd;
                vungleAd.setAdListener(new PlayerHolder(this, 23));
                ((InterstitialAd) this.ad).load(null);
                Handler handler = new Handler();
                this.timeoutHandler = handler;
                handler.postDelayed(new TimeoutRunnable(this, 5), this.timeoutMs);
                break;
            default:
                // The Pangle load call is static; the loaded ad reaches this adapter only through
                // the listener's onAdLoaded.
                PAGInterstitialAd.loadAd(this.placementId, new PAGInterstitialRequest(), new PangleInterstitialLoadListener(this, 0));
                Handler handler2 = new Handler();
                this.timeoutHandler = handler2;
                handler2.postDelayed(new TimeoutRunnable(this, 6), this.timeoutMs);
                break;
        }
    }
}
