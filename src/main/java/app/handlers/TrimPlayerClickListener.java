/*
 * Routes a click on the trim screen's video player view to TrimVideoActivity.onClickVideoPlayer.
 * DebouncingOnClickListener drops clicks that come too close together before doClick runs.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity_ViewBinding;

public class TrimPlayerClickListener extends DebouncingOnClickListener {
    public final TrimVideoActivity activity;

    public TrimPlayerClickListener(TrimVideoActivity_ViewBinding binding, TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickVideoPlayer();
    }
}
