/*
 * Implements RewardedAdWrapper over two SDKs and switches on adType in each method. loadAd builds
 * the request, attaches a listener that writes loaded and ad back into this object, and posts a
 * timeout on a new Handler. showAd plays only an ad that is ready, and isAdLoaded returns the
 * loaded flag for both types. setTimeout and setCallback store the value the same way in both
 * branches. Call both before loadAd, so the timeout has a delay and listener events reach a
 * callback.
 */
package ads.reward;

import android.app.Activity;
import android.os.Handler;

import app.ads3.TimeoutRunnable;
import app.dispatch2.MultiRoleHandler;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.vungle.ads.AdConfig;
import com.vungle.ads.RewardedAd;

/**
 * adType decides what ad holds. With 0 it holds a RewardedAd reported through VungleRewardListener; with
 * any other value it holds a PAGRewardedAd reported through PangleLoadListener. Every cast of ad
 * must match adType.
 */
public final class PangleRewardedAd implements RewardedAdWrapper
{
    /**
     * The listeners write this flag; this class never does. loadAd does not reset it, so it stays
     * true from an earlier load until a failure callback clears it.
     */
    public boolean loaded;
    public MultiRoleHandler callback;
    public Handler handler;
    /**
     * For type 0, VungleRewardListener sets this to null after the ad ends or fails to load or
     * play, so the null check in showAd skips a used ad.
     */
    public Object ad;
    public int timeoutMillis;
    public final String placementId;
    public final Activity activity;
    public final int adType;

    public PangleRewardedAd(Activity activity, String placementId, int adType)
    {
        this.adType = adType;
        this.placementId = placementId;
        this.activity = activity;
    }

    @Override
    public void setTimeout(int millis)
    {
        switch (this.adType)
        {
            case 0:
                this.timeoutMillis = millis;
                break;
            default:
                timeoutMillis = millis;
                break;
        }
    }

    @Override
    public void showAd()
    {
        switch (this.adType)
        {
            case 0:
                // Type 0 relies on the SDK's canPlayAd instead of the loaded flag.
                if (((RewardedAd) ad) != null && ((RewardedAd) ad).canPlayAd())
                {
                    ((RewardedAd) ad).play(activity);
                }
                break;
            default:
                // Any other type needs the loaded flag, and a MultiRoleHandler is attached as the
                // interaction listener before the ad is shown.
                if (loaded && ((PAGRewardedAd) ad) != null)
                {
                    ((PAGRewardedAd) ad).setAdInteractionListener(new MultiRoleHandler(this, 27));
                    ((PAGRewardedAd) ad).show(activity);
                }
                break;
        }
    }

    @Override
    public void setCallback(MultiRoleHandler callback)
    {
        switch (this.adType)
        {
            case 0:
                this.callback = callback;
                break;
            default:
                this.callback = callback;
                break;
        }
    }

    @Override
    public boolean isAdLoaded()
    {
        boolean ret = false;
        switch (this.adType)
        {
            case 0:
                ret = loaded;
                break;
            default:
                ret = loaded;
                break;
        }
        return ret;
    }

    @Override
    public void loadAd()
    {
        switch (this.adType)
        {
            case 0:
                AdConfig adConfig = new AdConfig();
                ad = new RewardedAd(activity, placementId, adConfig);
                ((RewardedAd)ad).setAdListener(new VungleRewardListener(this));
                ((RewardedAd)ad).load("");
                handler = new Handler();
                handler.postDelayed(new TimeoutRunnable(this, 23), timeoutMillis);
                break;
            default:
            {
                // Kind 0 tells PangleLoadListener that its owner is this PangleRewardedAd.
                PAGRewardedRequest request = new PAGRewardedRequest();

                // Create the ad loading listener
                PangleLoadListener listener = new PangleLoadListener(this, 0);

                // Load the rewarded ad
                PAGRewardedAd.loadAd(placementId, request, listener);

                handler = new Handler();
                handler.postDelayed(new TimeoutRunnable(this, 24), timeoutMillis);
                break;
            }
        }
    }
}
