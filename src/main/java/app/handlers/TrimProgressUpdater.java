package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import f.g.b.b.X;

/**
 * Checks the current position against the end, then schedules the next update. The player must not
 * be null when this runs.
 */
public class TrimProgressUpdater implements Runnable {
    public final TrimVideoActivity activity;

    @Override
    public void run() {
        TrimVideoActivity activity = this.activity;
        X exoPlayerVar = activity.player;
        exoPlayerVar.e();
        TrimVideoActivity.checkPlaybackEnd(activity, (int) exoPlayerVar.c_4.getCurrentPosition());
        activity.scheduleTimelineUpdate();
    }

    public TrimProgressUpdater(TrimVideoActivity activity) {
        this.activity = activity;
    }
}
