/*
 * Butter Knife click listener that routes a debounced tap on the play screen's player view to the
 * activity's onClickVideoPlayer method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity_ViewBinding;

public class VideoPlayVideoPlayerClick extends DebouncingOnClickListener {
    public final VideoPlayActivity activity;

    public VideoPlayVideoPlayerClick(VideoPlayActivity_ViewBinding viewBinding, VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void doClick(View v) {
        // Only taps that DebouncingOnClickListener has not dropped as rapid repeats arrive here.
        activity.onClickVideoPlayer();
    }
}
