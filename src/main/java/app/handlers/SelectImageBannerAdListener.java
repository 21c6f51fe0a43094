package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;

import f.g.b.c.a.b_2;

public class SelectImageBannerAdListener extends b_2 {
    public final SelectImageActivity activity;

    public SelectImageBannerAdListener(SelectImageActivity selectImageActivity) {
        activity = selectImageActivity;
    }

    @Override
    public void d() {
        activity.bannerAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        // The code is ignored; loadBannerAd reruns on handler 10000 ms (10 s) later, once per
        // failure.
        activity.handler.postDelayed(() -> {
                activity.loadBannerAd();
        }, 10000L);

    }

}
