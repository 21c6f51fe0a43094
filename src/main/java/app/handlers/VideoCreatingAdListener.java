package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import f.g.b.c.a.b_2;

public class VideoCreatingAdListener extends b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingAdListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    /**
     * isGenerating is cleared first. FfmpegCommandListener.onFinish() and FfmpegSuccessToastRunnable
     * return early while it is true.
     */
    @Override
    public void a() {
        activity.isGenerating = false;
        activity.buildFfmpegCommand();
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void d() {

    }
}
