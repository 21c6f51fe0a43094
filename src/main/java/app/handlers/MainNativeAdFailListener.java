/*
 * An AdListener that overrides only the load-failure callback; every other ad event keeps
 * AdListener's default.
 */
package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * The constructor ignores the activity. The only behaviour is logging the int passed to onAdFailedToLoad.
 */
public class MainNativeAdFailListener extends AdListener {
    public MainNativeAdFailListener(MainActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The code is logged at error level as its decimal text.
        Log.e("NATIVEADFAILE+++", String.valueOf(errorCode));
    }
}
