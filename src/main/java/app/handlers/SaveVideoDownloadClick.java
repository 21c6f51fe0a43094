/*
 * Butter Knife click listener that passes a debounced tap on the save screen's download control to
 * the activity's onClickDownload method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity_ViewBinding;

public class SaveVideoDownloadClick extends DebouncingOnClickListener {
    public final SaveVideoActivity activity;

    public SaveVideoDownloadClick(SaveVideoActivity_ViewBinding viewBinding, SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener drops rapid repeat taps before they reach this call.
        activity.onClickDownload();
    }
}
