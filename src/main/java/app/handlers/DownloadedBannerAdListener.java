package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;

import f.g.b.c.a.b_2;

public class DownloadedBannerAdListener extends b_2 {
    public final DownloadedVideoActivity activity;

    public DownloadedBannerAdListener(DownloadedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        // Retries through handler3 after 10 s. Each a(int) call schedules one retry.
        activity.handler3.postDelayed(new DownloadedReloadAdRunnable(this), 10000);
    }
}
