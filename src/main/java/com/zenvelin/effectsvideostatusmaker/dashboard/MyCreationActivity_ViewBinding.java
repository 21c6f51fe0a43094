/*
 * Attaches MyCreationActivity's list, placeholder and banner fields and its back-button listener
 * to views found under a source view. unbind reverses all of this and throws IllegalStateException
 * on a second call.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;

import app.handlers.MyCreationBackClick;

public class MyCreationActivity_ViewBinding implements Unbinder {
    public MyCreationActivity target;

    public View backView;

    public MyCreationActivity_ViewBinding(final MyCreationActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mycreation_video_list, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_video_creation, "field 'emptyView'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        // The back button has no field on the activity. Its view is kept here only so unbind can
        // remove the MyCreationBackClick listener, which holds both this binding and the activity.
        view = Utils.findRequiredView(source, R.id.iv_back_creation, "method 'backOnClick'");
        backView = view;
        view.setOnClickListener(new MyCreationBackClick(this,target));
    }

    @Override
    public void unbind() {
        MyCreationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.bannerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
