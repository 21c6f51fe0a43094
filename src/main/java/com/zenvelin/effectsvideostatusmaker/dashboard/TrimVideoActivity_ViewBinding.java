/*
 * Connects TrimVideoActivity to its layout in the Butter Knife pattern. The constructor looks up
 * views by id and fills ten view fields on the activity. It also gives the full-player, done and
 * back views listener objects built from this binding and the activity. unbind clears the activity
 * reference first, then nulls those ten fields and detaches the three listeners, so a second call
 * finds no activity and throws IllegalStateException. The views must already be in the hierarchy,
 * since a required lookup throws when an id is missing.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.custom.ProgressBarView;
import com.zenvelin.effectsvideostatusmaker.custom.RangeSeekBarView;
import com.zenvelin.effectsvideostatusmaker.custom.TimeLineView;

import app.handlers.TrimNextClickListener;
import app.handlers.TrimPlayerClickListener;
import app.handlers.TrimVideoBackClickListener;

public class TrimVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null as "already cleared".
     */
    public TrimVideoActivity activity;
    /**
     * These three click views are kept here only so unbind can remove their listeners; the
     * activity has no fields for them.
     */
    public View backButton;
    public View doneButton;
    public View fullPlayerButton;

    public TrimVideoActivity_ViewBinding(TrimVideoActivity target, View source) {
        View view;
        activity = target;
        // Each quoted string names the field or method in the error thrown when the view is
        // missing or has the wrong type.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
        target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.ad_banner_ad, "field 'bannerAdView'", AdView.class);
        target.playBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
        target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
        target.videoSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_video_bar, "field 'videoSeekBar'", SeekBar.class);
        target.progressBarView = Utils.findRequiredViewAsType(source, R.id.pb_time_video_bar, "field 'progressBarView'", ProgressBarView.class);
        target.timeLineView = Utils.findRequiredViewAsType(source, R.id.time_line_view, "field 'timeLineView'", TimeLineView.class);
        target.rangeSeekBarView = Utils.findRequiredViewAsType(source, R.id.time_line_bar, "field 'rangeSeekBarView'", RangeSeekBarView.class);
        target.selectionTextView = Utils.findRequiredViewAsType(source, R.id.tv_selection_time, "field 'selectionTextView'", TextView.class);
        target.playerParentCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
        // Clicks on these three views go to listener objects that receive both this binding and
        // the activity.
        view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
        fullPlayerButton = view;
        view.setOnClickListener(new TrimPlayerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cv_done, "method 'onClickNext'");
        doneButton = view;
        view.setOnClickListener(new TrimNextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
        backButton = view;
        view.setOnClickListener(new TrimVideoBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        TrimVideoActivity target = this.activity;
        if (target != null) {
            // Cleared before the fields so that any later call throws instead of touching the
            // views again.
            this.activity = null;
            target.playerView = null;
            target.bannerAdView = null;
            target.playBtn = null;
            target.pauseBtn = null;
            target.videoSeekBar = null;
            target.progressBarView = null;
            target.timeLineView = null;
            target.rangeSeekBarView = null;
            target.selectionTextView = null;
            target.playerParentCardView = null;
            this.fullPlayerButton.setOnClickListener(null);
            this.fullPlayerButton = null;
            this.doneButton.setOnClickListener(null);
            this.doneButton = null;
            this.backButton.setOnClickListener(null);
            this.backButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
