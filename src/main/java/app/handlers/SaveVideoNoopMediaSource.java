package app.handlers;

import android.os.Handler;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import f.g.b.b.l.C;
import f.g.b.b.l.f_2;

/**
 * Does nothing: a() returns null and both listener registrations are ignored, so callers must cope
 * with a null result.
 */
public class SaveVideoNoopMediaSource implements f_2 {
    public SaveVideoNoopMediaSource(SaveVideoActivity saveVideoActivity) {
    }

    @Override
    public C a() {
        return null;
    }

    @Override
    public void a(Handler handler, a_2 listener) {

    }

    @Override
    public void a(a_2 listener) {

    }
}
