/*
 * Butter Knife click listener that passes a debounced tap on the play screen's start control to
 * the activity's onStartButtonTap method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity_ViewBinding;

public class VideoPlayStartClick extends DebouncingOnClickListener {
    public final VideoPlayActivity activity;

    public VideoPlayStartClick(VideoPlayActivity_ViewBinding viewBinding, VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void doClick(View v) {
        // All start handling lives in onStartButtonTap, and this listener only relays the tap.
        activity.onStartButtonTap();
    }
}
