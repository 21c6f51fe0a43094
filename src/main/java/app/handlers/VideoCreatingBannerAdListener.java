/*
 * Reveals bannerAds once an ad arrives. On each load failure it logs the error code and calls
 * setupBannerAd again 10 seconds later.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Shows VideoCreatingActivity's banner through onAdLoaded, and retries it through onAdFailedToLoad.
 */
public class VideoCreatingBannerAdListener extends AdListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingBannerAdListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.bannerAds.setVisibility(View.VISIBLE);
        Log.e("Google_banner_ad===", "show Banner");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Google_failed_ad===", String.valueOf(errorCode));
        // There is no retry limit. Each failure posts one more delayed setupBannerAd call, so a
        // persistent failure repeats every 10 seconds.
        activity.bannerRetryHandler.postDelayed(() -> activity.setupBannerAd(), 10000);
    }
}
