package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import k.d_2;
import k.f_2;

/**
 * Only logs: on success it logs response.a.d, on failure the throwable text, both under TAG.
 */
public class SaveVideoResponseCallback implements f_2<h.P> {
    public SaveVideoResponseCallback(SaveVideoActivity saveVideoActivity) {
    }

    @Override
    public void a(d_2<h.P> call, k.K<h.P> response) {
        Log.d("TAG", "ResponseData = " + response.a.d);
    }

    @Override
    public void a(d_2<h.P> call, Throwable t) {
        Log.d("TAG", "ResponseData = " + t.toString());
    }
}
