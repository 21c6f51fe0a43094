package app.handlers;

import android.util.Log;

/**
 * Runs FFmpeg with activity.commandList. It is posted to the UI thread by
 * VideoCreatingFfmpegCallback.onFailure().
 */
public class FfmpegStartRunnable implements Runnable{
    public final VideoCreatingFfmpegCallback callback;

    public FfmpegStartRunnable(VideoCreatingFfmpegCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.e("FFMPEF", "ffmpeg");
        // The array is sized to the list, so toArray fills it instead of allocating another.
        String[] commands = new String[callback.activity.commandList.size()];
        callback.activity.executeFfmpeg(callback.activity.commandList.toArray(commands));
    }
}
