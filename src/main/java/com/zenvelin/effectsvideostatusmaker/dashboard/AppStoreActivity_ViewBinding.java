/*
 * Binds AppStoreActivity's view fields to views found in a source view and wires the back button's
 * click to AppStoreBackClickListener. The constructor does every lookup up front, and unbind
 * reverses it by nulling the activity's fields and detaching the click listener. unbind can
 * succeed only once, because it clears target and a second call throws.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zenvelin.effectsvideostatusmaker.R;

import app.handlers.AppStoreBackClickListener;

public class AppStoreActivity_ViewBinding implements Unbinder {
    public AppStoreActivity target;
    public View backView;

    public AppStoreActivity_ViewBinding(AppStoreActivity target, View source) {

        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.popularListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_popular_list, "field 'popularListRecyclerView'", RecyclerView.class);
        target.newestListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_newest_list, "field 'newestListRecyclerView'", RecyclerView.class);
        target.newestTitle = Utils.findRequiredViewAsType(source, R.id.tv_newest_title, "field 'newestTitle'", TextView.class);
        target.popularTitle = Utils.findRequiredViewAsType(source, R.id.tv_popular_title, "field 'popularTitle'", TextView.class);
        target.noInternetText = Utils.findRequiredViewAsType(source, R.id.tv_no_internet, "field 'noInternetText'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'progressBar'", SpinKitView.class);
        target.progressContainer = Utils.findRequiredViewAsType(source, R.id.lv_progress_container, "field 'progressContainer'", LinearLayout.class);
        // The back view is looked up untyped because it is only used for its click listener; the
        // description names the method it serves.
        View view = Utils.findRequiredView(source, R.id.iv_Back, "method 'onClickBack'");
        this.backView = view;
        // The listener gets both this binding and the activity.
        view.setOnClickListener(new AppStoreBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        AppStoreActivity appStoreActivity = this.target;
        // target is cleared first, so a second unbind finds null and throws.
        if (appStoreActivity != null) {
            this.target = null;
            appStoreActivity.popularListRecyclerView = null;
            appStoreActivity.newestListRecyclerView = null;
            appStoreActivity.newestTitle = null;
            appStoreActivity.popularTitle = null;
            appStoreActivity.noInternetText = null;
            appStoreActivity.progressBar = null;
            appStoreActivity.progressContainer = null;
            // backView is kept only so its listener can be removed here.
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
