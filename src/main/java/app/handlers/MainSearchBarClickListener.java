package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity_ViewBinding;

/**
 * Passes a click on to MainActivity.onCLickSearchBar. Clicks reach doClick through the ButterKnife
 * debouncing base, which ignores repeats until it re-enables them, and the view binding argument
 * is not kept.
 */
public class MainSearchBarClickListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public MainSearchBarClickListener(MainActivity_ViewBinding viewBinding, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onCLickSearchBar();
    }
}
