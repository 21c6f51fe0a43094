package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Checks the current position against the end, then schedules the next update. The player must not
 * be null when this runs.
 */
public class TrimProgressUpdater implements Runnable {
    public final TrimVideoActivity activity;

    @Override
    public void run() {
        TrimVideoActivity activity = this.activity;
        SimpleExoPlayer player = activity.player;
        TrimVideoActivity.checkPlaybackEnd(activity, (int) player.getCurrentPosition());
        activity.scheduleTimelineUpdate();
    }

    public TrimProgressUpdater(TrimVideoActivity activity) {
        this.activity = activity;
    }
}
