/*
 * Ad listener for the audio list screen's banner. A loaded ad makes bannerAdView visible. A failed
 * load posts a DelayedAdReloadTask on the activity's bannerRetryHandler, which calls loadBannerAd
 * again when it runs. The open, close and leave-application callbacks do nothing.
 */
package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.AudioListActivity;

import com.google.android.gms.ads.AdListener;

public class AudioListAdListener extends AdListener {
    public final AudioListActivity activity;

    public AudioListAdListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Retries loadBannerAd through bannerRetryHandler after 10 s. Each onAdFailedToLoad call schedules one retry.
        activity.bannerRetryHandler.postDelayed(new DelayedAdReloadTask(this), 10000);
    }

    @Override
    public void onAdLoaded() {
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
