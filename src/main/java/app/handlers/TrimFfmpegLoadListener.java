/*
 * A LoadBinaryResponseHandler that overrides only onFailure. The other callbacks keep the base
 * class's behaviour, and the TrimVideoActivity passed in is not kept.
 */
package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

public class TrimFfmpegLoadListener extends LoadBinaryResponseHandler {

    public TrimFfmpegLoadListener(TrimVideoActivity target) {

    }

    /**
     * Logs the activity tag with an empty message; nothing else happens.
     */
    @Override
    public void onFailure() {
        Log.e("TrimVideoActivity", "");
    }
}
