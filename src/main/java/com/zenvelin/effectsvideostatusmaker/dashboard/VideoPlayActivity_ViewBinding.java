/*
 * Finds each required view in the source view, stores it in the activity's fields, and attaches a
 * handler object to each of the five clickable views. unbind reverses all of this. The constructor
 * must run before the activity touches those fields. unbind can run only once, because a second
 * call throws.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;

import app.handlers.VideoPlayStartClick;
import app.handlers.VideoPlayVideoPlayerClick;
import app.handlers.VideoPlayBackClick;
import app.handlers.VideoPlayShareClick;
import app.handlers.VideoPlayDeleteClick;

/**
 * Keeps references to the clickable views so unbind can detach their listeners.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  public VideoPlayActivity target;

  public View createButtonView;

  public View fullPlayerView;

  public View backView;

  public View shareView;

  public View deleteView;

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, each required lookup throws, with an error that
    // includes the description string naming the field or method.
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
    target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.pb_loader, "field 'loaderView'", ProgressBar.class);
    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);
    // create_button is both a field and a click target, so it is looked up once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.create_button, "field 'createVideoBtn' and method 'onStartButtonTap'");
    target.createVideoBtn = Utils.castView(view, R.id.create_button, "field 'createVideoBtn'", CardView.class);
    createButtonView = view;
    // Each click handler gets this binding and the activity.
    view.setOnClickListener(new VideoPlayStartClick(this,target));
    target.videoActionLayout = Utils.findRequiredViewAsType(source, R.id.ll_video_action, "field 'videoActionLayout'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
    fullPlayerView = view;
    view.setOnClickListener(new VideoPlayVideoPlayerClick(this,target));
    view = Utils.findRequiredView(source, R.id.ib_icon_back, "method 'onBackButtonPressed'");
    backView = view;
    view.setOnClickListener(new VideoPlayBackClick(this,target));
    view = Utils.findRequiredView(source, R.id.cv_share, "method 'onShareButtonClicked'");
    shareView = view;
    view.setOnClickListener(new VideoPlayShareClick(this,target));
    view = Utils.findRequiredView(source, R.id.cv_delete, "method 'onDeleteButtonClicked'");
    deleteView = view;
    view.setOnClickListener(new VideoPlayDeleteClick(this,target));
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // target is cleared first, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playBtn = null;
    target.pauseBtn = null;
    target.loaderView = null;
    target.bannerAdView = null;
    target.createVideoBtn = null;
    target.videoActionLayout = null;
    target.playerView = null;

    // Clearing the listeners stops these views from holding the handlers, which were given the
    // activity.
    createButtonView.setOnClickListener(null);
    createButtonView = null;
    fullPlayerView.setOnClickListener(null);
    fullPlayerView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
