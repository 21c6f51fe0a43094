/*
 * Butter Knife click listener that routes a debounced back tap on the video creating screen to the
 * activity's onBackButtonPressed method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity_ViewBinding;

public class VideoCreatingBackClick extends DebouncingOnClickListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingBackClick(VideoCreatingActivity_ViewBinding viewBinding, VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener drops rapid repeat taps, so doClick runs only for filtered
        // taps.
        activity.onBackButtonPressed();
    }
}
