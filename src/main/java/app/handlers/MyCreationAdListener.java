package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.MyCreationActivity;

import f.g.b.c.a.b_2;

public class MyCreationAdListener extends b_2 {
    public final MyCreationActivity activity;

    public MyCreationAdListener(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    /**
     * Makes the banner visible; nothing in this listener hides it again.
     */
    @Override
    public void d() {
        this.activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        // retry loading the banner after a delay
        activity.handler4.postDelayed(() -> {
                activity.loadBannerAd();
        }, 10000L);

    }
}
