/*
 * Runs on the UI thread after VideoCreatingFfmpegCallback.onSuccess sets isVideoRendered, and
 * shows the rendered video unless isGenerating is set.
 */
package app.handlers;

import android.widget.Toast;

public class FfmpegSuccessToastRunnable implements Runnable{
    public final VideoCreatingFfmpegCallback callback;

    public FfmpegSuccessToastRunnable(VideoCreatingFfmpegCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The toast is shown even when the isGenerating guard below skips showRenderedVideo.
        Toast.makeText(callback.activity, "Video creating Successful", Toast.LENGTH_SHORT).show();
        if(callback.activity.isGenerating) return;
        if(callback.activity.isVideoRendered) {
            callback.activity.showRenderedVideo();
            // Clearing the flag means a later run, or FfmpegCommandListener.onFinish, will not
            // show the same video again.
            callback.activity.isVideoRendered = false;
        }
    }
}
