/*
 * Ad callbacks for a banner shown in place of a placeholder image. On load the AdView becomes
 * visible and the ImageView is hidden, and each failure reloads the same AdRequest on the
 * activity's dialogBannerRetryHandler after 10000 ms. The AdView, request and image are fixed at
 * construction, so each listener is tied to the views it was given.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import com.google.android.gms.ads.AdListener;

public class VideoPlayAdLoadListener extends AdListener {
    /**
     * Kept so a retry can call loadAd on the same view without going back to the activity.
     */
    public final AdView adView;
    /**
     * Reused unchanged for every retry, so each attempt sends the same request.
     */
    public final AdRequest adRequest;

    public final VideoPlayActivity activity;
    public final ImageView imageView;

    public VideoPlayAdLoadListener(VideoPlayActivity videoPlayActivity, AdView adView, AdRequest adRequest, ImageView imageView) {
        this.activity = videoPlayActivity;
        this.adView = adView;
        this.adRequest = adRequest;
        this.imageView = imageView;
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
        // Because the visibility swap happens only here, the placeholder image stays shown until
        // an ad actually loads.
        adView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // retry loading the ad after a delay
        activity.dialogBannerRetryHandler.postDelayed(() -> adView.loadAd(adRequest), 10000L);
    }
}
