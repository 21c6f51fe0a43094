/*
 * Butter Knife click listener that forwards a debounced tap on the play screen's share control to
 * the activity's onShareButtonClicked method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity_ViewBinding;

public class VideoPlayShareClick extends DebouncingOnClickListener {
    public final VideoPlayActivity activity;

    public VideoPlayShareClick(VideoPlayActivity_ViewBinding viewBinding, VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener drops rapid repeat taps before this call runs.
        activity.onShareButtonClicked();
    }
}
