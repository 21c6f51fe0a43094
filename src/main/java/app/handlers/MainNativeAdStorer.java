package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import f.g.b.c.a.b.j_2;

/**
 * Overwrites activity.nativeAd each time. EffectListCallback inserts that reference into the list.
 */
public class MainNativeAdStorer implements j_2.b_2 {
    public final MainActivity activity;

    public MainNativeAdStorer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j_2 nativeAd) {
        activity.nativeAd = nativeAd;
    }
}
