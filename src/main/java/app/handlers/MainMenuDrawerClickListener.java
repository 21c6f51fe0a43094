/*
 * Forwards a click to MainActivity.onMenuDrawerClick. The ButterKnife debouncing base class calls
 * doClick and drops further clicks that arrive before it re-enables them, and the view binding
 * argument is unused.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity_ViewBinding;

public class MainMenuDrawerClickListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public MainMenuDrawerClickListener(MainActivity_ViewBinding viewBinding, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onMenuDrawerClick();
    }
}
