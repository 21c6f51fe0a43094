// Stand-in for ExoPlayer's internal player: keeps source, position, repeat mode and playWhenReady, and reports
// states (1 idle, 2 buffering, 3 ready, 4 ended) to the listeners on the main looper.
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
    int state = 1;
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
        setState(2);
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
        if (state == 4) setState(3);
        scheduleEnd();
    }

    void stop(boolean reset) {
        handler.removeCallbacks(readyTask);
        setPosition(reset ? 0 : getCurrentPosition());
        if (reset) source = null;
        setState(1);
    }

    void release() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        state = 1;
        listeners.clear();
    }

    boolean isPlaying() {
        return state == 3 && playWhenReady;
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
        setState(3);
    }

    void onEnd() {
        if (repeatMode != 0) {
            setPosition(0);
            scheduleEnd();
        } else {
            setState(4);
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
