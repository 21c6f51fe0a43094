/*
 * Butter Knife click listener that sends a debounced tap on the save screen's home control to the
 * activity's onClickHome method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity_ViewBinding;

public class SaveVideoHomeClick extends DebouncingOnClickListener {
    public final SaveVideoActivity activity;

    public SaveVideoHomeClick(SaveVideoActivity_ViewBinding viewBinding, SaveVideoActivity saveVideoActivity) {
        activity = saveVideoActivity;
    }

    @Override
    public void doClick(View v) {
        // What happens on home, including navigation, is decided entirely in onClickHome.
        activity.onClickHome();
    }
}
