package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import f.f.a.a.h_2;

public class TrimErrorCallback extends h_2 {

    public TrimErrorCallback(TrimVideoActivity target) {

    }

    /**
     * Logs the activity tag with an empty message; nothing else happens.
     */
    @Override
    public void b() {
        Log.e("TrimVideoActivity", "");
    }
}
