/*
 * Ad callbacks for the save screen's ad container. A failure only logs the error code, and a
 * loaded ad makes adContainer visible.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import com.google.android.gms.ads.AdListener;

public class SaveVideoAdListener extends AdListener {
    public final SaveVideoActivity activity;

    public SaveVideoAdListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // No retry is scheduled on failure, so the container keeps whatever visibility it already
        // had.
        Log.e("NATIVEADFAILE+++", String.valueOf(errorCode));
    }

    @Override
    public void onAdLoaded() {
        Log.e("NATIVE AD LOADED+++", "");
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
