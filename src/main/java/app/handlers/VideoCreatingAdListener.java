/*
 * Ad listener for VideoCreatingActivity in which closing the ad is the only event that acts: it
 * starts building the FFmpeg command.
 */
package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import com.google.android.gms.ads.AdListener;

public class VideoCreatingAdListener extends AdListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingAdListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    /**
     * isGenerating is cleared first. FfmpegCommandListener.onFinish() and FfmpegSuccessToastRunnable
     * return early while it is true.
     */
    @Override
    public void onAdClosed() {
        activity.isGenerating = false;
        activity.buildFfmpegCommand();
    }

    /**
     * A failed load does nothing here, so this listener never calls buildFfmpegCommand in that
     * case.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {

    }
}
