/*
 * Calls VideoCreatingActivity.onClickNextButton when clicked. Because the base class is
 * ButterKnife's DebouncingOnClickListener, a tap that arrives before clicks are re-enabled is
 * dropped, and the view binding parameter is unused.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity_ViewBinding;

public class VideoCreatingNextClickListener extends DebouncingOnClickListener {
    public final VideoCreatingActivity activity;

    public VideoCreatingNextClickListener(VideoCreatingActivity_ViewBinding viewBinding, VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickNextButton();
    }
}
