/*
 * Butter Knife click listener that passes a debounced tap on the video creating screen's player
 * view to the activity's onClickVideoPlayer method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity_ViewBinding;

public class VideoCreatingPlayerClick extends DebouncingOnClickListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingPlayerClick(VideoCreatingActivity_ViewBinding viewBinding, VideoCreatingActivity videoCreatingActivity) {
        this.activity = videoCreatingActivity;
    }

    @Override
    public void doClick(View v) {
        // The listener keeps no state, and all player handling lives in onClickVideoPlayer.
        activity.onClickVideoPlayer();
    }
}
