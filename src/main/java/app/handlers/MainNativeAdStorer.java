/*
 * Keeps the most recently loaded native ad in MainActivity.nativeAd without showing it.
 * EffectListCallback inserts that field into the list, so pages added later use the newer ad.
 */
package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class MainNativeAdStorer implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public MainNativeAdStorer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }
}
