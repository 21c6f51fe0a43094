/*
 * Routes a click to TrimVideoActivity.onClickBack through the ButterKnife debouncing base class,
 * which filters out quick repeated clicks. The view binding passed in goes unused.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity_ViewBinding;

public class TrimVideoBackClickListener extends DebouncingOnClickListener {
	public final TrimVideoActivity activity;

	public TrimVideoBackClickListener(TrimVideoActivity_ViewBinding viewBinding, TrimVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onClickBack();
	}
}
