package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import f.g.b.c.a.b_2;

public class SaveVideoBannerAdListener extends b_2 {
    public final SaveVideoActivity activity;

    public SaveVideoBannerAdListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void d() {
        // Shows the banner; nothing in this listener hides it.
        this.activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        // The code is ignored; loadBannerAd reruns on hideHandler 10000 ms (10 s) later, once per
        // failure.
        activity.hideHandler.postDelayed(() -> {
            activity.loadBannerAd();
        }, 10000L);

    }

}
