package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;

import f.g.b.c.a.b.j_2;

public class DownloadedPlayerListener implements j_2.b_2 {
    public final DownloadedVideoActivity activity;

    public DownloadedPlayerListener(DownloadedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j_2 nativeAd) {
        // Each call replaces the previously held j_2.
        activity.nativeAd = nativeAd;
    }
}
