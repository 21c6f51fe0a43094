/*
 * Routes a click on the app store screen's back control to AppStoreActivity.onClickBack.
 * DebouncingOnClickListener drops clicks that come too close together before doClick runs.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.AppStoreActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.AppStoreActivity_ViewBinding;

public class AppStoreBackClickListener extends DebouncingOnClickListener {
    public final AppStoreActivity activity;

    public AppStoreBackClickListener(AppStoreActivity_ViewBinding binding, AppStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
