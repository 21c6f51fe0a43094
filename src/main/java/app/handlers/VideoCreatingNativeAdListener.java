package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Native ad listener for VideoCreatingActivity. onAdLoaded reveals the container, and onAdFailedToLoad only logs,
 * with no retry.
 */
public class VideoCreatingNativeAdListener extends AdListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingNativeAdListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("NATIVE AD LOADED+++", "");
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("NATIVEADFAILE+++", String.valueOf(errorCode));
    }
}
