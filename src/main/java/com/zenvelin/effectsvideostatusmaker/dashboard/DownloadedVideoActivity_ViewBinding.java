/*
 * Connects DownloadedVideoActivity's annotated fields and back button to views found under a
 * source view, and undoes that in unbind. The constructor looks up each required id and stores the
 * views on the activity. It keeps the back view in its own field so unbind can detach its
 * listener. unbind throws IllegalStateException when called a second time.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;

import app.handlers.DownloadedBackClickListener;

public class DownloadedVideoActivity_ViewBinding implements Unbinder {
    public DownloadedVideoActivity target;

    public View backView;

    public DownloadedVideoActivity_ViewBinding(final DownloadedVideoActivity target, View source) {
        this.target = target;

        View view;
        target.downloadedVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'downloadedVideoRecyclerView'", RecyclerView.class);
        target.noVideoView = Utils.findRequiredViewAsType(source, R.id.rv_no_video_view, "field 'noVideoView'", RelativeLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.emptyTitleText = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'emptyTitleText'", TextView.class);
        // Only the click target is looked up here and it is not stored on the activity; the
        // listener holds both this binding and the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DownloadedBackClickListener(this,target));
    }

    @Override
    public void unbind() {
        DownloadedVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.downloadedVideoRecyclerView = null;
        target.noVideoView = null;
        target.bannerView = null;
        target.title = null;
        target.emptyTitleText = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
