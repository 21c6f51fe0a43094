/*
 * Debounced click listener that forwards a tap to SelectImageActivity.onClickDoneButton; the
 * binding argument is ignored, and only the target activity is kept for the callback.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity_ViewBinding;

public class SelectImageDoneListener extends DebouncingOnClickListener {
    public final SelectImageActivity activity;

    public SelectImageDoneListener(SelectImageActivity_ViewBinding binding, SelectImageActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClickDoneButton();
    }
}
