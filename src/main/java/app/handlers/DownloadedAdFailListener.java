package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;

import f.g.b.c.a.b_2;

public class DownloadedAdFailListener extends b_2 {
    public DownloadedAdFailListener(DownloadedVideoActivity activity) {
    }

    @Override
    public void a(int i) {
        // Only logs the code; nothing is retried or hidden.
        Log.e("NATIVEADFAILE+++", String.valueOf(i));
    }
}
