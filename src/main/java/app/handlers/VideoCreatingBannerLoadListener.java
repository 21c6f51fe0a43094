package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import f.g.b.c.a.b_2;
import f.g.b.c.a.d_2;

/**
 * Banner listener for VideoCreatingActivity. It swaps the placeholder for the ad view and keeps
 * retrying after failures.
 */
public class VideoCreatingBannerLoadListener extends b_2 {
    public final d_2 adRequest;
    public final VideoCreatingActivity activity;
    public final AdView adView;
    public final ImageView placeholderView;

    public VideoCreatingBannerLoadListener(VideoCreatingActivity activity, AdView adView, d_2 adRequest, ImageView placeholderView) {
        this.activity = activity;
        this.adView = adView;
        this.adRequest = adRequest;
        this.placeholderView = placeholderView;
    }

    @Override
    public void a() {
    }

    @Override
    public void d() {
        // adView is shown and the placeholder hidden together, so only one of them is visible.
        adView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
    }

    @Override
    public void e() {
    }

    @Override
    public void c() {
    }

    /**
     * adView.a is called again with the same adRequest after 10 s, on every call, without limit.
     */
    @Override
    public void a(int i) {
        activity.retryHandler.postDelayed(() -> adView.a(adRequest), 10000);
    }
}
