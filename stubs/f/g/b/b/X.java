// Stand-in for ExoPlayer's SimpleExoPlayer: a plain player that renders nothing; its state lives in c_4.
package f.g.b.b;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public class X {
    public final ExoPlayerImpl c_4;

    public X(Context context, TrackSelector trackSelector) {
        c_4 = new ExoPlayerImpl(context);
    }

    public void e() {
    }

    public void a(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        c_4.prepare(mediaSource, resetPosition);
    }

    public void a(int repeatMode) {
        c_4.repeatMode = repeatMode;
    }

    public void b(boolean playWhenReady) {
        c_4.setPlayWhenReady(playWhenReady);
    }

    public void a(long positionMs) {
        c_4.seekTo(positionMs);
    }

    public void a(int windowIndex, long positionMs) {
        c_4.seekTo(positionMs);
    }

    public long getDuration() {
        return c_4.duration;
    }

    public void c(boolean reset) {
        c_4.stop(reset);
    }

    public void c() {
        c_4.release();
    }
}
