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

    /**
     * Failure is only logged with its code; unlike the banner listeners, no retry is queued.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("NATIVEADFAILE+++", String.valueOf(i));
    }

    @Override
    public void onAdLoaded() {
        Log.e("NATIVE AD LOADED+++", "");
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
