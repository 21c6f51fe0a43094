package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import f.g.b.c.a.b_2;

/**
 * Shows VideoCreatingActivity's banner through d(), and retries it through a(int).
 */
public class VideoCreatingBannerAdListener extends b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingBannerAdListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.bannerAds.setVisibility(View.VISIBLE);
        Log.e("Google_banner_ad===", "show Banner");
    }

    /**
     * Every call schedules setupBannerAd again after 10000 ms (10 s). There is no retry limit.
     */
    @Override
    public void a(int i) {
        Log.e("Google_failed_ad===", String.valueOf(i));
        activity.timerHandler.postDelayed(() -> activity.setupBannerAd(), 10000);
    }
}
