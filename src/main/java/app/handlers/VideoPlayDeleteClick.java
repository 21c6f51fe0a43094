/*
 * Butter Knife click listener that passes a debounced tap on the play screen's delete control to
 * the activity's onDeleteButtonClicked method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity_ViewBinding;

public class VideoPlayDeleteClick extends DebouncingOnClickListener {
    public final VideoPlayActivity activity;

    public VideoPlayDeleteClick(VideoPlayActivity_ViewBinding viewBinding, VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void doClick(View v) {
        // Any confirmation or deletion happens in onDeleteButtonClicked, and this listener only
        // relays the tap.
        activity.onDeleteButtonClicked();
    }
}
