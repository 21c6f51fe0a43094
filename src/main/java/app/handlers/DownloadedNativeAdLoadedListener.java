/*
 * Callback for a native ad load that only hands the loaded ad to DownloadedVideoActivity's
 * nativeAd field; nothing here displays it.
 */
package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class DownloadedNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final DownloadedVideoActivity activity;

    public DownloadedNativeAdLoadedListener(DownloadedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Each call replaces the previously held UnifiedNativeAd.
        activity.nativeAd = nativeAd;
    }
}
