/*
 * Butter Knife click listener that passes a debounced tap on the save screen's video player view
 * to the activity's onClickVideoPlayer method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity_ViewBinding;

public class SaveVideoVideoPlayerClick extends DebouncingOnClickListener {
    public final SaveVideoActivity activity;

    public SaveVideoVideoPlayerClick(SaveVideoActivity_ViewBinding viewBinding, SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    @Override
    public void doClick(View v) {
        // Rapid repeat taps are dropped by DebouncingOnClickListener before this call.
        activity.onClickVideoPlayer();
    }
}
