/*
 * Receives the result of loading the FFmpeg binary and only logs whether it succeeded or failed.
 */
package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

public class FfmpegLoadListener extends LoadBinaryResponseHandler {
    /**
     * The activity argument is neither stored nor used.
     */
    public FfmpegLoadListener(VideoCreatingActivity activity) {

    }

    @Override
    public void onFailure() {
        Log.e("Fail to Load Library","sdsf");
    }

    @Override
    public void onSuccess() {
        Log.e("Success to Load Library","sdsf");
    }
}
