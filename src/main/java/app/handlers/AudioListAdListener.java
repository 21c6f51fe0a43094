package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.AudioListActivity;

import f.g.b.c.a.b_2;

public class AudioListAdListener extends b_2 {
    public final AudioListActivity activity;

    public AudioListAdListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        // Retries loadBannerAd through handler2 after 10 s. Each a(int) call schedules one retry.
        activity.handler2.postDelayed(new DelayedAdReloadTask(this), 10000);
    }

    @Override
    public void d() {
        // Shows the banner view.
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a() {
    }

    @Override
    public void e() {
    }

    @Override
    public void c() {
    }
}
