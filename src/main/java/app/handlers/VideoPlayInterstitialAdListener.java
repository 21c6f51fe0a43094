package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import f.g.b.c.a.b_2;

public class VideoPlayInterstitialAdListener extends b_2 {
    public final VideoPlayActivity activity;

    public VideoPlayInterstitialAdListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void a() {
        // Cleared before startDownload so the download success handler goes on to toast and apply
        // the effect.
        activity.wasPaused = false;

        activity.startDownload();
    }

    @Override
    public void a(int reason) {
    }

    @Override
    public void d() {
    }
}
