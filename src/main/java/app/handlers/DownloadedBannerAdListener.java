/*
 * Banner listener for the downloaded-video screen. A loaded ad makes bannerView visible. A failed
 * load posts a DownloadedReloadAdRunnable on the activity's bannerRetryHandler, and that runnable
 * calls loadBannerAd again.
 */
package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;

import com.google.android.gms.ads.AdListener;

public class DownloadedBannerAdListener extends AdListener {
    public final DownloadedVideoActivity activity;

    public DownloadedBannerAdListener(DownloadedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Retries through bannerRetryHandler after 10 s. Each onAdFailedToLoad call schedules one retry.
        activity.bannerRetryHandler.postDelayed(new DownloadedReloadAdRunnable(this), 10000);
    }
}
