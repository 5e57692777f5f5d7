/*
 * Receives Pangle native ad load results and routes them by mode to one of two targets. Mode 0
 * treats the target as a NativeAdHolder: it stores the ad, sets or clears the loaded flag, tells
 * the holder's listener and clears every pending message on the holder's timeout handler. Any
 * other mode treats the target as a NativeMediationAdapter whose adMapper is a PagNativeAdMapper.
 * On success it copies the ad's assets into that mapper and reports success to the mapper's load
 * callback; on error it logs and forwards an AdError built from the SDK's code and message.
 */
package app.nativead;

import android.net.Uri;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

import errors.AdErrorFactory;
import app.media.AdStateListener;
import mediation.NativeAdImage;
import mediation.NativeMediationAdapter;
import mediation.PagNativeAdMapper;

public final class AdLoadCallback implements PAGNativeAdLoadListener {
    /**
     * Receives the result; its cast type depends on mode, so a target that doesn't match the mode
     * throws ClassCastException on the first callback.
     */
    public final Object target;
    public final int mode;


    public AdLoadCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdLoaded(PAGNativeAd pagNativeAd) {
        switch (mode) {
            case 0:
                NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
                nativeAdHolder.nativeAd = pagNativeAd;

                nativeAdHolder.adLoaded = true;

                AdStateListener listener = nativeAdHolder.listener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // timeoutHandler is only created by the holder's loadAd, so it can be null here;
                // removeCallbacksAndMessages(null) drops the pending timeout posted there so it
                // does not run after the result.
                if (nativeAdHolder.timeoutHandler != null) {
                    nativeAdHolder.timeoutHandler.removeCallbacksAndMessages(null);
                }
                break;
            default:
                NativeMediationAdapter nativeMediationAdapter = (NativeMediationAdapter) this.target;
                PagNativeAdMapper mapper = (PagNativeAdMapper) nativeMediationAdapter.adMapper;
                // The ad is stored on the mapper first because the asset data on the next line is
                // read back through this field.
                mapper.pagNativeAd = pagNativeAd;

                PAGNativeAdData data = mapper.pagNativeAd.getNativeAdData();


                mapper.setHeadline(data.getTitle());
                mapper.setBody(data.getDescription());
                mapper.setCallToAction(data.getButtonText());
                // The icon is optional; without this check getIcon().getImageUrl() would throw for
                // an ad that has no icon.
                if (data.getIcon() != null) {
                    mapper.setIcon(new NativeAdImage(Uri.parse(data.getIcon().getImageUrl())));
                }
                // Tells the Google Mobile Ads SDK that the mapper handles clicks itself rather
                // than the SDK recording them.
                mapper.setOverrideClickHandling(true);

                mapper.setMediaView(data.getMediaView());
                mapper.setAdChoicesContent(data.getAdLogoView());

                mapper = (PagNativeAdMapper) nativeMediationAdapter.adMapper;
                // The object returned by onSuccess is kept as nativeAdCallback so later events for
                // this ad can be reported through it.
                mapper.nativeAdCallback =
                        (MediationNativeAdCallback)
                                mapper.loadCallback.onSuccess(
                                        mapper);
                break;
        }
    }

    @Override
    public void onError(int code, String message) {
        switch (mode) {
            case 0:
                NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
                nativeAdHolder.adLoaded = false;

                AdStateListener listener = nativeAdHolder.listener;
                if (listener != null) {
                    listener.onAdFailed();
                }
                if (nativeAdHolder.timeoutHandler != null) {
                    nativeAdHolder.timeoutHandler.removeCallbacksAndMessages(null);
                }
                break;
            default:
                // The AdError is logged under the Pangle adapter's tag before it is passed to the
                // load callback's onFailure.
                AdError adError = AdErrorFactory.createAdError(code, message);
                Log.w(PangleMediationAdapter.TAG, adError.toString());
                ((PagNativeAdMapper) ((NativeMediationAdapter) this.target).adMapper).loadCallback.onFailure(adError);
                break;
        }
    }
}
