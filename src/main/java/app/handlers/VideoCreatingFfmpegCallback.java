/*
 * Receives editor progress, success and failure for VideoCreatingActivity. Progress feeds
 * progressView, success hands display to FfmpegSuccessToastRunnable and empties commandList, and
 * failure reruns commandList through FfmpegStartRunnable.
 */
package app.handlers;

import VideoHandle.OnEditorListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

public class VideoCreatingFfmpegCallback implements OnEditorListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingFfmpegCallback(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float progress) {
        activity.showLoadingDialog();
        // progress is scaled by 100: 0.42 sets 42, while 1.0 gives 100 and is skipped, leaving the
        // bar at its last value.
        if(progress*100<100)activity.progressView.setValue(progress*100);
    }

    @Override
    public void onSuccess() {
        // isVideoRendered is set before the runnable is posted, because the runnable reads it.
        // commandList is cleared afterwards.
        activity.isVideoRendered=true;
        activity.dismissLoadingDialog();
        activity.runOnUiThread(new FfmpegSuccessToastRunnable(this));
        activity.commandList.clear();
    }

    @Override
    public void onFailure() {
        activity.dismissLoadingDialog();
        activity.runOnUiThread(new FfmpegStartRunnable(this));
    }
}
