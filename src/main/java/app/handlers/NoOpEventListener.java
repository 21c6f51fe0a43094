package app.handlers;

import android.os.Handler;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import f.g.b.b.l.f_2;

/**
 * Every callback does nothing, and a() always returns null.
 */
public class NoOpEventListener implements f_2 {
    public NoOpEventListener(TrimVideoActivity activity) {
    }

    @Override
    public void a(Handler handler, f_2.a_2 handlerWrapper) {
    }

    @Override
    public void a(f_2.a_2 handlerWrapper) {
    }

    @Override
    public f.g.b.b.l.C a() {
        return null;
    }
}
