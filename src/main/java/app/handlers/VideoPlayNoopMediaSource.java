package app.handlers;

import android.os.Handler;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import f.g.b.b.l.C;
import f.g.b.b.l.f_2;

/**
 * Does nothing: a() returns null and both registrations are ignored, so callers must cope with a
 * null result.
 */
public class VideoPlayNoopMediaSource implements f_2 {
    public VideoPlayNoopMediaSource(VideoPlayActivity videoPlayActivity) {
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
