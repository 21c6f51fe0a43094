package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import f.g.b.c.a.b_2;

public class TrimBannerAdListener extends b_2 {
    public final TrimVideoActivity activity;

    public TrimBannerAdListener(TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        // Retries through InitRunnable after 10 s. Each further a(int) call schedules another
        // retry, on the handler the activity clears when it is destroyed.
        activity.handler.postDelayed(new InitRunnable(this), 10000);
    }

    @Override
    public void d() {
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}
