/*
 * Wires the activity's layout to SaveVideoActivity. The constructor looks up six views into the
 * activity's fields and attaches click-listener objects to eight more views, keeping those eight
 * in fields here. unbind undoes this by nulling the activity's view fields and removing each
 * stored listener, and it may run only once. Each click object receives both this binding and the
 * activity.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;

import app.handlers.SaveVideoBackClick;
import app.handlers.SaveVideoHomeClick;
import app.handlers.SaveVideoVideoPlayerClick;
import app.handlers.SaveVideoDownloadClick;
import app.handlers.SaveVideoWhatsappClick;
import app.handlers.SaveVideoFacebookClick;
import app.handlers.SaveVideoInstagramClick;
import app.handlers.SaveVideoMoreClick;

public class SaveVideoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks that the bindings are gone.
     */
    public SaveVideoActivity target;

    public View backView;

    public View homeView;

    public View videoPlayerView;

    public View downloadView;

    public View instagramView;

    public View facebookView;

    public View whatsappView;

    public View moreView;

    public SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // so a layout mismatch fails here at binding time.
        target.playerCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerCardView'", CardView.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        target.playBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
        target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
        target.videoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'videoTime'", TextView.class);
        // Each clickable view is kept in a field so unbind can detach its listener later. The
        // description strings name the activity method that the click is meant to reach.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new SaveVideoBackClick(this, target));
        view = Utils.findRequiredView(source, R.id.cv_next, "method 'onClickHome'");
        homeView = view;
        view.setOnClickListener(new SaveVideoHomeClick(this, target));
        view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
        videoPlayerView = view;
        view.setOnClickListener(new SaveVideoVideoPlayerClick(this, target));
        view = Utils.findRequiredView(source, R.id.iv_download, "method 'onClickDownload'");
        downloadView = view;
        view.setOnClickListener(new SaveVideoDownloadClick(this, target));
        view = Utils.findRequiredView(source, R.id.iv_whatsapp, "method 'onClickWhatsapp'");
        whatsappView = view;
        view.setOnClickListener(new SaveVideoWhatsappClick(this, target));
        view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onClickFacebook'");
        facebookView = view;
        view.setOnClickListener(new SaveVideoFacebookClick(this, target));
        view = Utils.findRequiredView(source, R.id.iv_instagram, "method 'onClickInstagram'");
        instagramView = view;
        view.setOnClickListener(new SaveVideoInstagramClick(this, target));
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickMore'");
        moreView = view;
        view.setOnClickListener(new SaveVideoMoreClick(this, target));
    }

    @Override
    public void unbind() {
        SaveVideoActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its bound views.
        target.playerCardView = null;
        target.playerView = null;
        target.bannerView = null;
        target.playBtn = null;
        target.pauseBtn = null;
        target.videoTime = null;

        // Removing each listener drops the click object, which holds the activity, before the view
        // reference here is cleared.
        backView.setOnClickListener(null);
        backView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        videoPlayerView.setOnClickListener(null);
        videoPlayerView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        whatsappView.setOnClickListener(null);
        whatsappView = null;
        facebookView.setOnClickListener(null);
        facebookView = null;
        instagramView.setOnClickListener(null);
        instagramView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
