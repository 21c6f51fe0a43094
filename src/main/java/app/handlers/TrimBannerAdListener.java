package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import com.google.android.gms.ads.AdListener;

public class TrimBannerAdListener extends AdListener {
    public final TrimVideoActivity activity;

    public TrimBannerAdListener(TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Retries through TrimBannerReloadRunnable after 10 s. Each further onAdFailedToLoad call schedules another
        // retry, on the handler the activity clears when it is destroyed.
        activity.handler.postDelayed(new TrimBannerReloadRunnable(this), 10000);
    }

    @Override
    public void onAdLoaded() {
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}
