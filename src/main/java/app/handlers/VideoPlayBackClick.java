/*
 * Butter Knife click listener that forwards a debounced back tap on the play screen to the
 * activity's onBackButtonPressed method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity_ViewBinding;

public class VideoPlayBackClick extends DebouncingOnClickListener {
    public final VideoPlayActivity activity;

    public VideoPlayBackClick(VideoPlayActivity_ViewBinding viewBinding, VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void doClick(View v) {
        // Only taps that DebouncingOnClickListener lets through as non-repeats reach this call.
        activity.onBackButtonPressed();
    }
}
