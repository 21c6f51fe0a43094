/*
 * Stores each loaded native ad in VideoCreatingActivity.nativeAd, inflates native_ad_layout
 * without a parent, fills it through populateNativeAdView and makes it the only child of
 * nativeAdContainer.
 */
package app.handlers;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class VideoCreatingNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingNativeAdLoadedListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        activity.populateNativeAdView(activity.nativeAd, adView);
        // Clearing the container first keeps a single ad view there when several ads load.
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
    }
}
