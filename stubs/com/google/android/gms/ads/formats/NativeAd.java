// Stand-in for Google Mobile Ads' NativeAd, for its Image (a native ad's icon and its drawable).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
