/*
 * Banner-ad callbacks for the creation screen. A loaded ad makes the activity's bannerView
 * visible, and each failed load posts another loadBannerAd call to the activity's
 * bannerRetryHandler.
 */
package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.MyCreationActivity;

import com.google.android.gms.ads.AdListener;

public class MyCreationAdListener extends AdListener {
    public final MyCreationActivity activity;

    public MyCreationAdListener(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // retry loading the banner after a delay
        activity.bannerRetryHandler.postDelayed(() -> {
                // This runs 10000 ms (10 s) after each failure, and the error code is ignored.
                activity.loadBannerAd();
        }, 10000L);

    }
}
