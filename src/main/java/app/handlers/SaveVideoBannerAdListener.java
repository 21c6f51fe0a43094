/*
 * Banner-ad callbacks for the save screen. Success shows bannerView, and each failed load posts a
 * delayed loadBannerAd call to the activity's bannerRetryHandler.
 */
package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import com.google.android.gms.ads.AdListener;

public class SaveVideoBannerAdListener extends AdListener {
    public final SaveVideoActivity activity;

    public SaveVideoBannerAdListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void onAdLoaded() {
        // Visibility changes only on success, so a failure leaves bannerView as it was.
        this.activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The code is ignored; loadBannerAd reruns on bannerRetryHandler 10000 ms (10 s) later, once per
        // failure.
        activity.bannerRetryHandler.postDelayed(() -> {
            activity.loadBannerAd();
        }, 10000L);

    }

}
