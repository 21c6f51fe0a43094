/*
 * Interstitial callbacks for the play screen. Closing the ad clears wasPaused and then starts the
 * download, while load success and failure are ignored.
 */
package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import com.google.android.gms.ads.AdListener;

public class VideoPlayInterstitialAdListener extends AdListener {
    public final VideoPlayActivity activity;

    public VideoPlayInterstitialAdListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onAdClosed() {
        activity.wasPaused = false;

        // wasPaused is cleared first so that a successful download goes on to selectImage.
        activity.startDownload();
    }

    @Override
    public void onAdFailedToLoad(int reason) {
    }

    @Override
    public void onAdLoaded() {
    }
}
