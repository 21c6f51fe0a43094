package app.handlers;

import android.os.Handler;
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
     * A new Handler is bound to the calling thread's looper. loadBannerAd runs again 10 s later on
     * every call, without limit.
     */
    @Override
    public void a(int i) {
        new Handler().postDelayed(() -> activity.loadBannerAd(), 10000);
    }
}
