// Stand-in for ExoPlayer's SimpleExoPlayer: a plain player that renders nothing; its state lives in player.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public class SimpleExoPlayer implements Player {
    public final ExoPlayerImpl player;

    public SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        player = new ExoPlayerImpl(context);
    }

    public void addListener(Player.EventListener listener) {
        player.listeners.addIfAbsent(listener);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        player.prepare(mediaSource, resetPosition);
    }

    public void setRepeatMode(int repeatMode) {
        player.repeatMode = repeatMode;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void seekTo(int windowIndex, long positionMs) {
        // windowIndex is ignored; there is only one window here.
        player.seekTo(positionMs);
    }

    public long getDuration() {
        // Gives 0 while the duration is unknown, where the library gives C.TIME_UNSET.
        return player.duration;
    }

    public void stop(boolean reset) {
        player.stop(reset);
    }

    public void release() {
        player.release();
    }
}
