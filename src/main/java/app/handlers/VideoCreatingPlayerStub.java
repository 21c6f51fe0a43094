package app.handlers;

import android.os.Handler;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import f.g.b.b.l.f_2;

/**
 * All methods are no-ops, and callers of a() always receive null.
 */
public class VideoCreatingPlayerStub  implements f_2 {
    public VideoCreatingPlayerStub(VideoCreatingActivity activity) {

    }

    @Override
    public void a(Handler handler, f_2.a_2 eventListener) {

    }

    @Override
    public void a(f_2.a_2 eventListener) {

    }

    @Override
    public f.g.b.b.l.C a() {
        return null;
    }
}
