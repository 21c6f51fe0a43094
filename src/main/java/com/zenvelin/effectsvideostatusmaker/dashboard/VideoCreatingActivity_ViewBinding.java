/*
 * Binds VideoCreatingActivity's views in the same Butter Knife pattern: the constructor fills ten
 * view fields on the activity and attaches four click listeners, and unbind undoes both once. The
 * next card and the music frame are both fields and click targets. Each is found once with
 * findRequiredView, cast into its field with castView, and kept here so unbind can detach its
 * listener. The full-player and back views are click targets only. A second unbind throws
 * IllegalStateException because the activity reference is cleared first.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;

import app.handlers.VideoCreatingBackClick;
import app.handlers.VideoCreatingChangeMusicClickListener;
import app.handlers.VideoCreatingNextClickListener;
import app.handlers.VideoCreatingPlayerClick;

public class VideoCreatingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; null marks the bindings as already
     * released.
     */
    public VideoCreatingActivity activity;
    public View backButton;
    public View fullPlayerButton;
    /**
     * The four views held here are exactly the ones given click listeners; unbind needs them to
     * remove those listeners.
     */
    public View musicFrameView;
    public View nextButtonView;

    public VideoCreatingActivity_ViewBinding(VideoCreatingActivity target, View source) {
        View view;
        activity = target;
        target.bannerAds = Utils.findRequiredViewAsType(source, R.id.ad_banner_ad, "field 'bannerAds'", AdView.class);
        // The lookup string names both the field and the click method, so an error for a missing
        // view reports both uses.
        view = Utils.findRequiredView(source, R.id.cv_next, "field 'nextButtonCardView' and method 'onClickNextButton'");
        target.nextButtonCardView = Utils.castView(view, R.id.cv_next, "field 'nextButtonCardView'", CardView.class);
        nextButtonView = view;
        view.setOnClickListener(new VideoCreatingNextClickListener(this, target));
        Utils.findRequiredViewAsType(source, R.id.rl_video_player, "field 'playerParentLayout'", RelativeLayout.class);
        target.videoPreviewLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_preview, "field 'videoPreviewLayout'", RelativeLayout.class);
        target.musicSelectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_music_selection, "field 'musicSelectionLayout'", LinearLayout.class);
        target.changedMusicTextView = Utils.findRequiredViewAsType(source, R.id.tv_change_music, "field 'changedMusicTextView'", TextView.class);
        target.playerParentCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
        target.imageSelectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_selection, "field 'imageSelectionRecyclerView'", RecyclerView.class);
        // Same pattern as the next card: found once, cast into musicFramelayout, and kept as
        // musicFrameView for unbind.
        view = Utils.findRequiredView(source, R.id.fl_music_view, "field 'musicFramelayout' and method 'onClickChangeMusic'");
        target.musicFramelayout = Utils.castView(view, R.id.fl_music_view, "field 'musicFramelayout'", FrameLayout.class);
        musicFrameView = view;
        view.setOnClickListener(new VideoCreatingChangeMusicClickListener(this, target));
        target.musicImageView = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'musicImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
        fullPlayerButton = view;
        view.setOnClickListener(new VideoCreatingPlayerClick(this, target));
        // Each listener is built with this binding and the activity, and clicks are handled
        // through those objects.
        view = Utils.findRequiredView(source, R.id.ib_icon_back, "method 'onBackButtonPressed'");
        backButton = view;
        view.setOnClickListener(new VideoCreatingBackClick(this, target));
    }

    @Override
    public void unbind() {
        VideoCreatingActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            target.bannerAds = null;
            target.nextButtonCardView = null;
            target.videoPreviewLayout = null;
            target.musicSelectionLayout = null;
            target.changedMusicTextView = null;
            target.playerParentCardView = null;
            target.playerView = null;
            target.imageSelectionRecyclerView = null;
            target.musicFramelayout = null;
            target.musicImageView = null;
            // Listeners are removed through the views kept here, because the activity holds no
            // field for the full-player and back views.
            this.nextButtonView.setOnClickListener(null);
            this.nextButtonView = null;
            this.musicFrameView.setOnClickListener(null);
            this.musicFrameView = null;
            this.fullPlayerButton.setOnClickListener(null);
            this.fullPlayerButton = null;
            this.backButton.setOnClickListener(null);
            this.backButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
