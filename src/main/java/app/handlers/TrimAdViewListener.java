package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import f.g.b.c.a.b_2;
import f.g.b.c.a.d_2;

public class TrimAdViewListener extends b_2 {
    public final TrimVideoActivity activity;
    public final AdView adView;
    public final d_2 adRequest;
    public final ImageView placeholderImage;

    public TrimAdViewListener(
            TrimVideoActivity activity,
            AdView adView,
            d_2 adRequest,
            ImageView placeholderImage) {
        this.activity = activity;
        this.adView = adView;
        this.adRequest = adRequest;
        this.placeholderImage = placeholderImage;
    }

    @Override
    public void d() {
        // Show the ad and hide the placeholder in the same step.
        adView.setVisibility(View.VISIBLE);
        placeholderImage.setVisibility(View.GONE);
    }

    @Override
    public void a(int i) {
        // Retries the same request through handler after 10 s. There is no cap on the number of
        // attempts.
        activity.handler.postDelayed(new AdLoadRunnable(this), 10000);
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
}
