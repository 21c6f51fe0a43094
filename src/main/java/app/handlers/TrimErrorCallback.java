package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

public class TrimErrorCallback extends LoadBinaryResponseHandler {

    public TrimErrorCallback(TrimVideoActivity target) {

    }

    /**
     * Logs the activity tag with an empty message; nothing else happens.
     */
    @Override
    public void onFailure() {
        Log.e("TrimVideoActivity", "");
    }
}
