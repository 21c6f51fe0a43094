package app.handlers;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import f.g.b.c.a.b.j_2;

public class SaveVideoNativeAdLoader implements j_2.b_2 {
    public final SaveVideoActivity activity;

    public SaveVideoNativeAdLoader(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {
        // Stored before populating so the activity keeps the same ad that the view displays.
        activity.nativeAd = unifiedNativeAd;

        // Inflated with no parent, so the container gives it its layout params when it is added
        // below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)
                activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);

        activity.populateNativeAdView(activity.nativeAd, unifiedNativeAdView);

        // Removes the earlier ad view so repeated loads replace it rather than stack up.
        activity.adContainer.removeAllViews();

        activity.adContainer.addView(unifiedNativeAdView);
    }
}
