/*
 * One tick of the trim screen's position check. It passes the player's current position, cast from
 * long milliseconds to int, to checkPlaybackEnd, then calls scheduleTimelineUpdate again.
 */
package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

public class TrimProgressUpdater implements Runnable {
    public final TrimVideoActivity activity;

    @Override
    public void run() {
        TrimVideoActivity.checkPlaybackEnd(activity, (int) activity.player.getCurrentPosition());
        activity.scheduleTimelineUpdate();
    }

    public TrimProgressUpdater(TrimVideoActivity activity) {
        this.activity = activity;
    }
}
