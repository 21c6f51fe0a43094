/*
 * Binds AudioListActivity's view fields to views in a source view and wires the back button's
 * click to AudioListBackClickListener. The constructor checks that the back view is an
 * ImageButton, sets its listener and then looks up the list, empty-state and banner views. unbind
 * nulls those fields and removes the listener. A second call throws because target is already
 * cleared.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;

import app.handlers.AudioListBackClickListener;

public class AudioListActivity_ViewBinding implements Unbinder {
    public AudioListActivity target;
    public View backView;

    public AudioListActivity_ViewBinding(AudioListActivity target, View source) {

        this.target = target;
        View view = Utils.findRequiredView(source, R.id.ib_icon_back_audio, "field 'backButton' and method 'onClickBack'");
        // checks that the back view is an ImageButton
        ImageButton backButton = Utils.castView(view, R.id.ib_icon_back_audio, "field 'backButton'", ImageButton.class);
        this.backView = view;
        // The listener gets both this binding and the activity.
        view.setOnClickListener(new AudioListBackClickListener(this, target));
        target.audioListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_audio_list, "field 'audioListRecyclerView'", RecyclerView.class);
        target.audioErrorView = Utils.findRequiredViewAsType(source, R.id.no_audio_view, "field 'audioErrorView'", RelativeLayout.class);
        target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        AudioListActivity audioListActivity = this.target;
        // Clearing target first makes any later unbind throw.
        if (audioListActivity != null) {
            this.target = null;
            audioListActivity.audioListRecyclerView = null;
            audioListActivity.audioErrorView = null;
            audioListActivity.bannerAdView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
