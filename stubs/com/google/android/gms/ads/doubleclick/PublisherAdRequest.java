// Stand-in for Google Mobile Ads' PublisherAdRequest (the rewarded-video request) and its Builder: the test device ids are taken and not kept.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    public static class Builder {
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
