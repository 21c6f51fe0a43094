/*
 * ExoPlayer event listener for the save screen's preview player. Every callback logs its name
 * under the PlayerABC tag, and only the playback-state callback acts. When the player reports
 * STATE_ENDED, the listener seeks back to position 0 of activity.currentWindow and resumes, which
 * loops the video. It reads and writes the activity's player, currentWindow and playbackPosition
 * fields, so those must be set up before state events arrive.
 */
package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class SaveVideoPlayerListener implements Player.EventListener {
    public final SaveVideoActivity activity;

    public SaveVideoPlayerListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // Callbacks other than onPlayerStateChanged only log, so timeline, track, loading and seek
        // events leave the activity unchanged.
        Log.d("PlayerABC", "onTimelineChanged");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d("PlayerABC", "onPlayerStateChanged");

        try {
            // When activity.player is null, the handler returns before touching playbackPosition
            // or seeking.
            if (activity.player == null) {
                return;
            }

            // Idle, ready and buffering only log; STATE_ENDED is the last case, so it needs no break.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_READY:
                    break;
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_ENDED: // ended: restart from the beginning
                    // playbackPosition is reset first, so the call below always gets 0 with
                    // activity.currentWindow.
                    activity.playbackPosition = 0;
                    activity.player.seekTo(activity.currentWindow, activity.playbackPosition);

                    // setPlayWhenReady(true) resumes playback right after the seek, so the video
                    // keeps looping without user input.
                    activity.player.setPlayWhenReady(true);
            }
        } catch (Error e) {
            // Only Error subclasses are caught and logged here, and exceptions pass on to the
            // caller.
            Log.e("ERROR", e.toString());
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }

    @Override
    public void onSeekProcessed() {
        Log.d("PlayerABC", "onSeekProcessed");
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The error object itself is not included in this log line.
        Log.d("PlayerABC", "onPlayerError");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }
}
