package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener for MainActivity. onAdLoaded reveals bannerView, and onAdFailedToLoad reloads after a delay.
 */
public class MainBannerAdListener extends AdListener {
    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.bannerView.setVisibility(View.VISIBLE);
    }

    /**
     * loadBannerAd runs again 10 s later on every call, on the activity's bannerRetryHandler, which drops it
     * when the activity is destroyed.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.bannerRetryHandler.postDelayed(() -> activity.loadBannerAd(), 10000);
    }
}
