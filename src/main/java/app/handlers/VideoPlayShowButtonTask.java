/*
 * Runnable that makes the play screen's createVideoBtn visible whenever it runs, with no check of
 * isStarted or effect.
 */
package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

public class VideoPlayShowButtonTask implements Runnable {
    public final VideoPlayActivity activity;

    public VideoPlayShowButtonTask(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void run() {
        activity.createVideoBtn.setVisibility(View.VISIBLE);
    }
}
