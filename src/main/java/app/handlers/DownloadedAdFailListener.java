/*
 * Ad listener for the downloaded-video screen that logs only the error code of a failed load. It
 * keeps no reference to the activity it is given.
 */
package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;

import com.google.android.gms.ads.AdListener;

public class DownloadedAdFailListener extends AdListener {
    public DownloadedAdFailListener(DownloadedVideoActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("NATIVEADFAILE+++", String.valueOf(errorCode));
    }
}
