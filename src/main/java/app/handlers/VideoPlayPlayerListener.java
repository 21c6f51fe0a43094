/*
 * ExoPlayer event listener for the play screen's preview. Each callback logs its name under
 * PlayerABC, and the state callback drives the UI. Buffering shows loaderView. Readiness hides it
 * and, the first time effect is set, reveals createVideoBtn. The end of the video seeks to
 * position 0 of currentWindow and resumes, which loops it. The listener shares player,
 * playbackPosition, currentWindow, isStarted, effect and the views with the activity, and does
 * nothing while player is null.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class VideoPlayPlayerListener implements Player.EventListener {
    public final VideoPlayActivity activity;

    public VideoPlayPlayerListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // Callbacks other than onPlayerStateChanged and onPlayerError only log their names,
        // leaving the activity unchanged.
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
            // Returning here skips every view change, so the loader and button keep their current
            // visibility.
            if (activity.player == null) {
                return;
            }

            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // The loader appears while buffering and is hidden again only when STATE_READY
                    // arrives.
                    activity.loaderView.setVisibility(View.VISIBLE);
                    break;
                case Player.STATE_ENDED: // ended: restart from the beginning
                    if (activity.player == null) {
                        return;
                    }

                    // playbackPosition is reset first, so the call below always gets 0 with currentWindow.
                    activity.playbackPosition = 0;
                    activity.player.seekTo(activity.currentWindow, activity.playbackPosition);
                    // Resuming right after the seek keeps the preview looping without a tap.
                    activity.player.setPlayWhenReady(true);
                    break;
                case Player.STATE_READY:
                    // isStarted latches, so the button is shown at most once, and only after
                    // effect is set.
                    if (!activity.isStarted && activity.effect != null) {
                        activity.isStarted = true;

                        activity.createVideoBtn.setVisibility(View.VISIBLE);
                    }

                    // This runs on every READY, not just the first, so each buffering spell ends
                    // with the loader hidden.
                    activity.loaderView.setVisibility(View.GONE);
                    break;
                case Player.STATE_IDLE:
                // IDLE and any other state change nothing.
                default:
                    break;
            }
        } catch (Error e) {
            // Only Error subclasses are caught and logged by message, and exceptions reach the
            // caller.
            Log.e("ERROR", e.getMessage());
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
        // Unlike the other callbacks, this one appends the error's text to the log line.
        Log.d("PlayerABC", "onPlayerError: " + error.toString());
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }
}
