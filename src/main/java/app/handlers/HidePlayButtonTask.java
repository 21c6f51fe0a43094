/*
 * Runnable that hides the trim screen's play button (GONE, so it takes no layout space) when it is
 * run.
 */
package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

public class HidePlayButtonTask implements Runnable {
    public final TrimVideoActivity activity;

    public HidePlayButtonTask(TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playBtn.setVisibility(View.GONE);
    }
}
