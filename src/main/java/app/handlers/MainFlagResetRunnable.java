/*
 * Sets MainActivity.scheduled back to false when it runs, and holds no state of its own beyond the
 * activity reference.
 */
package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

public class MainFlagResetRunnable  implements Runnable {
    public final MainActivity activity;

    public MainFlagResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scheduled = false;
    }
}
