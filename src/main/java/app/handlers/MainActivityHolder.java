package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import app.effects.EndlessScrollListener;

/**
 * Keeps a reference to MainActivity and adds no behaviour to EndlessScrollListener.
 */
public class MainActivityHolder extends EndlessScrollListener{

    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

}
