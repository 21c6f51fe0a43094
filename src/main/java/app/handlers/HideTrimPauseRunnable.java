/*
 * Hides the held TrimVideoActivity's pause button with View.GONE, so it also gives up its layout
 * space, whenever this Runnable runs.
 */
package app.handlers;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

public class HideTrimPauseRunnable implements Runnable{

    public final TrimVideoActivity activity;

    public HideTrimPauseRunnable(TrimVideoActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pauseBtn.setVisibility(View.GONE);
    }
}
