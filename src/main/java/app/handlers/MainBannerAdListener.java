package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import f.g.b.c.a.b_2;

/**
 * Banner listener for MainActivity. d() reveals bannerView, and a(int) reloads after a delay.
 */
public class MainBannerAdListener extends b_2 {
    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.bannerView.setVisibility(View.VISIBLE);
    }

    /**
     * loadBannerAd runs again 10 s later on every call, on the activity's handler, which drops it
     * when the activity is destroyed.
     */
    @Override
    public void a(int i) {
        activity.handler.postDelayed(() -> activity.loadBannerAd(), 10000);
    }
}
