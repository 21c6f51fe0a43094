/*
 * Routes a click on the downloaded-video screen's back control to
 * DownloadedVideoActivity.onClickBack. DebouncingOnClickListener drops clicks that come too close
 * together before doClick runs, so a quick double tap counts once.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity_ViewBinding;

public class DownloadedBackClickListener extends DebouncingOnClickListener {
    public final DownloadedVideoActivity activity;

    public DownloadedBackClickListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
