/*
 * Banner-ad callbacks for the play screen. A loaded ad makes bannerAdView visible, and each failed
 * load posts a setupBannerAd call to the activity's bannerRetryHandler 10 s later. The opened,
 * closed and left-application callbacks do nothing.
 */
package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import com.google.android.gms.ads.AdListener;

public class VideoPlayBannerAdListener extends AdListener {
    public final VideoPlayActivity activity;

    public VideoPlayBannerAdListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        // Visibility changes only on success, so after a failure bannerAdView keeps whatever
        // visibility it had.
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        // The code is ignored; setupBannerAd reruns on bannerRetryHandler 10000 ms (10 s) later, once per
        // failure.
        activity.bannerRetryHandler.postDelayed(() -> activity.setupBannerAd(),10000L);
    }
}
