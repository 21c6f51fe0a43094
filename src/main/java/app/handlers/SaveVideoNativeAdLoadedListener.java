/*
 * Runs when a native ad arrives for SaveVideoActivity. It keeps the ad on the activity, inflates
 * native_ad_layout, has the activity fill that view from the ad, and swaps the view into
 * adContainer. Each load replaces whatever ad view was shown before.
 */
package app.handlers;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class SaveVideoNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SaveVideoActivity activity;

    /**
     * The activity's nativeAd field and its adContainer are both written through this reference.
     */
    public SaveVideoNativeAdLoadedListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Stored before populating so the activity keeps the same ad that the view displays.
        activity.nativeAd = unifiedNativeAd;

        // Inflated with no parent, so the container gives it its layout params when it is added
        // below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)
                activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);

        // Uses the activity's populateNativeAdView, so the binding of ad parts to views lives in
        // SaveVideoActivity and this listener only sequences the steps.
        activity.populateNativeAdView(activity.nativeAd, unifiedNativeAdView);

        // Removes the earlier ad view so repeated loads replace it rather than stack up.
        activity.adContainer.removeAllViews();

        activity.adContainer.addView(unifiedNativeAdView);
    }
}
