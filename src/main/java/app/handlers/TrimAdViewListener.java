/*
 * Ad listener for one AdView on the trim screen. It keeps the view, the request and a placeholder
 * image, so it can both reveal the ad and repeat the same request. A loaded ad replaces the
 * placeholder. A failed load posts an AdLoadRunnable on the activity's handler.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class TrimAdViewListener extends AdListener {
    public final TrimVideoActivity activity;
    public final AdView adView;
    public final AdRequest adRequest;
    /**
     * Image shown in place of the ad until one loads; onAdLoaded hides it.
     */
    public final ImageView placeholderImage;

    public TrimAdViewListener(
            TrimVideoActivity activity,
            AdView adView,
            AdRequest adRequest,
            ImageView placeholderImage) {
        this.activity = activity;
        this.adView = adView;
        this.adRequest = adRequest;
        this.placeholderImage = placeholderImage;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
        placeholderImage.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Retries the same request through handler after 10 s. There is no cap on the number of
        // attempts.
        activity.handler.postDelayed(new AdLoadRunnable(this), 10000);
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
}
