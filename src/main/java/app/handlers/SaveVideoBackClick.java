/*
 * Butter Knife click listener that routes a debounced back tap on the save screen to the
 * activity's onClickBack method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity_ViewBinding;

public class SaveVideoBackClick extends DebouncingOnClickListener {
    public final SaveVideoActivity activity;

    public SaveVideoBackClick(SaveVideoActivity_ViewBinding viewBinding, SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void doClick(View v) {
        // The listener holds no state of its own, and all handling lives in onClickBack.
        activity.onClickBack();
    }
}
