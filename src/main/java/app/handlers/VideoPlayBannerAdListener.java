package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import f.g.b.c.a.b_2;

public class VideoPlayBannerAdListener extends b_2 {
    public final VideoPlayActivity activity;

    public VideoPlayBannerAdListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }

    @Override
    public void d() {
        // Shows the banner; nothing in this listener hides it.
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {

        // The code is ignored; setupBannerAd reruns on uiHandler 10000 ms (10 s) later, once per
        // failure.
        activity.uiHandler.postDelayed(() -> activity.setupBannerAd(),10000L);
    }
}
