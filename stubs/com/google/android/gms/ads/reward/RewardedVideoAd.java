// Stand-in for Google Mobile Ads' RewardedVideoAd; MobileAds.getRewardedVideoAdInstance hands out one that never loads.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    boolean isLoaded();

    void show();

    void loadAd(String adUnitId, PublisherAdRequest request);
}
