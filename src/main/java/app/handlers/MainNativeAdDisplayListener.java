/*
 * When a native ad finishes loading, inflates native_ad_layout, fills it through
 * MainActivity.populateNativeAdView and puts it into nativeAdContainer as that container's only
 * child.
 */
package app.handlers;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stores the ad in exitDialogNativeAd, not nativeAd, so the list's ad entry is unaffected.
 */
public class MainNativeAdDisplayListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public MainNativeAdDisplayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        activity.exitDialogNativeAd = nativeAd;
        // Inflated with no parent, so the view is attached only by the addView call below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        activity.populateNativeAdView(activity.exitDialogNativeAd, adView);
        // Old children are removed first, so each new ad replaces the previous one instead of
        // stacking.
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
    }
}
