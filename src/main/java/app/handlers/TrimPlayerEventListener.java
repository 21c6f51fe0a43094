/*
 * ExoPlayer event listener for the trim screen. Most callbacks only log. A track change seeks to
 * the selected start time, and every state change copies playWhenReady into isPlaying. The first
 * STATE_READY seen while the range-initialized flag is clear stores the duration, resets the
 * range, sets the flag, refreshes the selection text and marks the video type valid.
 */
package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class TrimPlayerEventListener implements Player.EventListener {
    public final TrimVideoActivity activity;

    public TrimPlayerEventListener(TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.d("Player", "onTimelineChanged");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d("Player", "onTracksChanged");
        // Each track change passes the start time to player.seekTo again.
        activity.player.seekTo(TrimVideoActivity.getStartTime(activity));
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d("Player", "onLoadingChanged");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d("Player", "onPlayerStateChanged");
        // Set before any check, so isPlaying follows playWhenReady even when the player is gone or
        // not ready.
        activity.isPlaying = playWhenReady;
        try {
            // Once the activity's player reference is null, a state change only updates isPlaying.
            if (activity.player == null) {
                return;
            }
            // Only STATE_READY gets past this check.
            if (playbackState != Player.STATE_BUFFERING && playbackState == Player.STATE_READY) {
                // The flag set further down makes later STATE_READY callbacks return here, so this
                // setup runs once until the flag is cleared.
                if (TrimVideoActivity.isRangeInitialized(activity)) {
                    return;
                }
                // This is the same method TrimProgressUpdater calls at the end of each run, after
                // checking the position against the playback end.
                activity.scheduleTimelineUpdate();
                // getDuration gives milliseconds as a long; it is cast to int for
                // setVideoDuration.
                TrimVideoActivity.setVideoDuration(activity, (int) activity.player.getDuration());
                TrimVideoActivity.resetRange(activity);
                TrimVideoActivity.setRangeInitialized(activity, true);
                TrimVideoActivity.refreshSelectionText(activity);
                TrimVideoActivity.setValidVideoType(activity, true);
            }
        } catch (Error e) {
            Log.e("ERROR", e.getMessage());
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.d("PlayerABC", "onPlayerError: " + error.toString());
    }

    @Override
    public void onSeekProcessed() {
        Log.d("PlayerABC", "onSeekProcessed");
    }
}
