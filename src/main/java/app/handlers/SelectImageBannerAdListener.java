/*
 * Banner-ad callbacks for the image selection screen. A loaded ad makes bannerAds visible, and
 * each failed load posts another loadBannerAd call to the activity's handler.
 */
package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;

import com.google.android.gms.ads.AdListener;

public class SelectImageBannerAdListener extends AdListener {
    public final SelectImageActivity activity;

    public SelectImageBannerAdListener(SelectImageActivity selectImageActivity) {
        activity = selectImageActivity;
    }

    @Override
    public void onAdLoaded() {
        // Visibility changes only on success, so a failed load leaves bannerAds as it was.
        activity.bannerAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The code is ignored; loadBannerAd reruns on handler 10000 ms (10 s) later, once per
        // failure.
        activity.handler.postDelayed(() -> {
                activity.loadBannerAd();
        }, 10000L);

    }

}
