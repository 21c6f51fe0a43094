/*
 * Keeps the VideoCreatingActivity preview looping and reveals its next button. On a ready state
 * while isReady is false it shows nextButtonCardView, and when playback ends it seeks to the start
 * of currentWindow and resumes. Buffering is ignored, and the other player events only log. A null
 * exoPlayer stops handling, and only Error throwables are caught, so exceptions still propagate to
 * the caller.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Only onPlayerStateChanged acts. Every other callback just logs.
 */
public class VideoCreatingPlayerListener implements Player.EventListener {
    /**
     * The activity whose exoPlayer, flags and views this listener reads and updates.
     */
    public final VideoCreatingActivity activity;

    public VideoCreatingPlayerListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            // A null player leaves isReady, playbackPosition and the views untouched.
            if (activity.exoPlayer == null) {
                return;
            }
            // States other than buffering, ready and ended, such as idle, match no case and do
            // nothing.
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_READY:
                    // isReady makes nextButtonCardView appear only the first time STATE_READY arrives.
                    if (!activity.isReady) {
                        // isReady is never cleared here, so later ready states, for example after
                        // each loop seek, skip this block.
                        activity.isReady = true;
                        activity.nextButtonCardView.setVisibility(View.VISIBLE);
                    }
                    break;
                case Player.STATE_ENDED:
                    // playback ended: seek back to the start and play again
                    if (activity.exoPlayer == null) {
                        return;
                    } else {
                        // playbackPosition is reset to 0 before it is passed on, so every loop
                        // restarts from 0, not from an earlier start.
                        activity.playbackPosition = 0;
                        activity.exoPlayer.seekTo(activity.currentWindow, activity.playbackPosition);
                        // Setting playWhenReady makes the player resume after the seek, which
                        // turns the end of playback into a loop.
                        activity.exoPlayer.setPlayWhenReady(true);
                    }
                    break;
            }
        } catch (Error error) {
            Log.e("ERROR", error.getMessage().toString());
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.d("PlayerABC", "onPlayerError");
    }
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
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
    public void onSeekProcessed() {
        Log.d("PlayerABC", "onSeekProcessed");
    }
}
