/*
 * Banner listener for one AdView and its placeholder image. A loaded ad replaces the placeholder,
 * and a failed load reloads the same AdView with the same request 10 seconds later on
 * dialogBannerRetryHandler.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class VideoCreatingBannerLoadListener extends AdListener {
    /**
     * Kept so that each retry sends the same request that was first passed in.
     */
    public final AdRequest adRequest;
    public final VideoCreatingActivity activity;
    public final AdView adView;
    public final ImageView placeholderView;

    public VideoCreatingBannerLoadListener(VideoCreatingActivity activity, AdView adView, AdRequest adRequest, ImageView placeholderView) {
        this.activity = activity;
        this.adView = adView;
        this.adRequest = adRequest;
        this.placeholderView = placeholderView;
    }

    /**
     * Closing, opening and leaving the application are all ignored.
     */
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        // Until a load succeeds, the placeholder keeps whatever visibility it already had.
        adView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    /**
     * adView.loadAd is called again with the same adRequest after 10 s, on every call, without limit.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.dialogBannerRetryHandler.postDelayed(() -> adView.loadAd(adRequest), 10000);
    }
}
