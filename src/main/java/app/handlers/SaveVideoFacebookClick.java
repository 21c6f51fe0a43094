/*
 * Butter Knife click listener that forwards a debounced tap on the save screen's Facebook share
 * control to the activity's onClickFacebook method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity_ViewBinding;

public class SaveVideoFacebookClick extends DebouncingOnClickListener {
    public final SaveVideoActivity activity;

    public SaveVideoFacebookClick(SaveVideoActivity_ViewBinding viewBinding, SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    @Override
    public void doClick(View v) {
        // Only taps that DebouncingOnClickListener lets through as non-repeats arrive here.
        activity.onClickFacebook();
    }
}
