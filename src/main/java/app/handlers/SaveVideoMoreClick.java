/*
 * Butter Knife click listener that routes a debounced tap on the save screen's "more" control to
 * the activity's onClickMore method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity_ViewBinding;

public class SaveVideoMoreClick extends DebouncingOnClickListener {
    public final SaveVideoActivity activity;

    public SaveVideoMoreClick(SaveVideoActivity_ViewBinding viewBinding, SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    @Override
    public void doClick(View v) {
        // The listener keeps no state, and all behaviour lives in onClickMore.
        activity.onClickMore();
    }
}
