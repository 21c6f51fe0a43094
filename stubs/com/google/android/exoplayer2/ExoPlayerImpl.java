// Stand-in for ExoPlayer's internal player: keeps source, position, repeat mode and playWhenReady, and reports
// the states STATE_IDLE, STATE_BUFFERING, STATE_READY and STATE_ENDED to the listeners on the main looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayerImpl {
    public final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable readyTask = this::onReady;
    final Runnable endTask = this::onEnd;
    MediaSource source;
    boolean playWhenReady;
    int state = Player.STATE_IDLE;
    int repeatMode;
    /** Media duration in ms as the host reports it, 0 while unknown. */
    long duration;
    long position;
    long positionTime;

    ExoPlayerImpl(Context context) {
        this.context = context;
    }

    public long getCurrentPosition() {
        long current = position;
        if (isPlaying()) current += SystemClock.elapsedRealtime() - positionTime;
        return duration > 0 ? Math.min(current, duration) : current;
    }

    void prepare(MediaSource mediaSource, boolean resetPosition) {
        source = mediaSource;
        duration = 0;
        setPosition(resetPosition ? 0 : getCurrentPosition());
        handler.removeCallbacks(readyTask);
        setState(Player.STATE_BUFFERING);
        // READY follows on the next main-looper turn, with nothing loaded or buffered; the library
        // reaches READY only after its renderers have buffered media.
        handler.post(readyTask);
    }

    void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) return;
        setPosition(getCurrentPosition());
        playWhenReady = play;
        notifyState();
        scheduleEnd();
    }

    void seekTo(long positionMs) {
        setPosition(duration > 0 ? Math.min(Math.max(positionMs, 0), duration) : Math.max(positionMs, 0));
        // A seek out of ENDED goes straight to READY here; the library passes through BUFFERING
        // first.
        if (state == Player.STATE_ENDED) setState(Player.STATE_READY);
        scheduleEnd();
    }

    void stop(boolean reset) {
        handler.removeCallbacks(readyTask);
        setPosition(reset ? 0 : getCurrentPosition());
        if (reset) source = null;
        setState(Player.STATE_IDLE);
    }

    void release() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        state = Player.STATE_IDLE;
        listeners.clear();
    }

    boolean isPlaying() {
        return state == Player.STATE_READY && playWhenReady;
    }

    void setPosition(long positionMs) {
        position = positionMs;
        positionTime = SystemClock.elapsedRealtime();
    }

    void setState(int newState) {
        setPosition(getCurrentPosition());
        state = newState;
        notifyState();
        scheduleEnd();
    }

    void notifyState() {
        final boolean play = playWhenReady;
        final int playbackState = state;
        handler.post(() -> {
            for (Player.EventListener listener : listeners) listener.onPlayerStateChanged(play, playbackState);
        });
    }

    void scheduleEnd() {
        handler.removeCallbacks(endTask);
        if (isPlaying() && duration > 0) handler.postDelayed(endTask, duration - getCurrentPosition());
    }

    void onReady() {
        duration = readDuration(source.getUri());
        setState(Player.STATE_READY);
    }

    void onEnd() {
        if (repeatMode != Player.REPEAT_MODE_OFF) {
            // Looping rewinds the clock to 0 without telling the listeners; the library reports
            // the wrap through onPositionDiscontinuity.
            setPosition(0);
            scheduleEnd();
        } else {
            setState(Player.STATE_ENDED);
        }
    }

    long readDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) retriever.setDataSource(uri.getPath());
            else if (scheme.startsWith("http")) retriever.setDataSource(uri.toString(), new HashMap<String, String>());
            else retriever.setDataSource(context, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
