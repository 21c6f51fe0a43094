package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import f.g.b.c.a.b_2;

/**
 * Holds the AdView and its request so that each retry reuses the same request.
 */
public class VideoPlayAdLoadListener extends b_2 {
    public final AdView adView;
    public final f.g.b.c.a.d_2 adRequest;

    public final VideoPlayActivity activity;
    public final ImageView imageView;

    public VideoPlayAdLoadListener(VideoPlayActivity videoPlayActivity, AdView adView, f.g.b.c.a.d_2 adRequest, ImageView imageView) {
        this.activity = videoPlayActivity;
        this.adView = adView;
        this.adRequest = adRequest;
        this.imageView = imageView;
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

    @Override
    public void d() {
        // The image view is hidden as the ad appears, so only one of the two shows.
        adView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void a(int i2) {
        // retry loading the ad after a delay
        activity.pauseHandler.postDelayed(() -> adView.a(adRequest), 10000L);
    }
}
