/*
 * Butter Knife click listener that passes a debounced tap on the creation screen's back control to
 * the activity's backOnClick method.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.MyCreationActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MyCreationActivity_ViewBinding;

public class MyCreationBackClick extends DebouncingOnClickListener {
    public final MyCreationActivity activity;

    public MyCreationBackClick(MyCreationActivity_ViewBinding viewBinding, MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener calls doClick only for taps it has not dropped as rapid
        // repeats.
        activity.backOnClick();
    }
}
