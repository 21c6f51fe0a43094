package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import f.g.b.b.j.n;
import f.g.b.b.v;

/**
 * Only the overload taking a boolean and an int acts. Every other callback just logs.
 */
public class VideoCreatingPlayerListener implements f.g.b.b.O.b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingPlayerListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f.g.b.b.h.D d, n n) {
        Log.d("PlayerABC", "onTracksChanged");
    }

    @Override
    public void a(f.g.b.b.Z z, Object obj, int i) {
        Log.d("PlayerABC", "onTimelineChanged");
    }

    @Override
    public void a(boolean z, int i) {
        Log.d("PlayerABC", "onPlayerStateChanged");
        try {
            // Any later state is ignored once player is null.
            if (activity.exoPlayer == null) {
                return;
            }
            switch (i) {
                case 2:
                    break;
                case 3:
                    // isReady makes nextButtonCardView appear only the first time state 3 arrives.
                    if (!activity.isReady) {
                        activity.isReady = true;
                        activity.nextButtonCardView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    // playback ended: seek back to the start and play again
                    if (activity.exoPlayer == null) {
                        return;
                    } else {
                        // startTimeMillis is reset to 0 before it is passed on, so every loop
                        // restarts from 0, not from an earlier start.
                        activity.startTimeMillis = 0;
                        activity.exoPlayer.a(activity.retryCount, activity.startTimeMillis);
                        activity.exoPlayer.b(true);
                    }
                    break;
            }
        } catch (Error error) {
            Log.e("ERROR", error.getMessage().toString());
        }
    }

    @Override
    public void a(v error) {
        Log.d("PlayerABC", "onPlayerError");
    }
    @Override
    public void a(boolean isLoading) {
        Log.d("PlayerABC", "onLoadingChanged");
    }

    @Override
    public void a(f.g.b.b.M playbackParameters) {
        Log.d("PlayerABC", "onPlaybackParametersChanged");
    }

    @Override
    public void a(int i) {
        Log.d("PlayerABC", "onPositionDiscontinuity");
    }

    @Override
    public void b(int i) {
        Log.d("PlayerABC", "onRepeatModeChanged");
    }
    @Override
    public void b(boolean shuffleModeEnabled) {
        Log.d("PlayerABC", "onShuffleModeEnabledChanged");
    }
    @Override
    public void b() {
        Log.d("PlayerABC", "onSeekProcessed");
    }
}
