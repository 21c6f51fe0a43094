// Stand-in for Google Mobile Ads' MobileAds initialisation: logs the app id, contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "MobileAds stand-in initialised for " + appId);
    }
}
