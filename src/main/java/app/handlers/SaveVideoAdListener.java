package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import f.g.b.c.a.b_2;

public class SaveVideoAdListener extends b_2 {
    public final SaveVideoActivity activity;

    public SaveVideoAdListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    /**
     * Failure is only logged with its code; unlike the banner listeners, no retry is queued.
     */
    @Override
    public void a(int i) {
        Log.e("NATIVEADFAILE+++", String.valueOf(i));
    }

    @Override
    public void d() {
        Log.e("NATIVE AD LOADED+++", "");
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
