/*
 * Connects an AudioListAdapter row holder to its layout. The constructor finds the name, album,
 * play, pause, background and use views by id and stores them in the holder, throwing if any is
 * absent or has the wrong type. unbind clears those six fields and then refuses to run again.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelin.effectsvideostatusmaker.R;

public class AudioListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public AudioListAdapter.MyViewHolder target;

  public AudioListAdapter$MyViewHolder_ViewBinding(AudioListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.audioNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'audioNameTextView'", TextView.class);
    target.audioAlbumTextView = Utils.findRequiredViewAsType(source, R.id.tv_audio_album, "field 'audioAlbumTextView'", TextView.class);
    // Binding fails unless the layout has a CardView with id cv_play_pause; the view found stays
    // in this local variable.
    CardView playPauseCardView = Utils.findRequiredViewAsType(source, R.id.cv_play_pause, "field 'audioImageCardView'", CardView.class);
    target.audioPlayImageView = Utils.findRequiredViewAsType(source, R.id.ic_action_play, "field 'audioPlayImageView'", ImageView.class);
    target.audioPauseImageView = Utils.findRequiredViewAsType(source, R.id.ic_action_pause, "field 'audioPauseImageView'", ImageView.class);
    target.audioBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.ic_background_image, "field 'audioBackgroundImageView'", ImageView.class);
    target.useCardView = Utils.findRequiredViewAsType(source, R.id.cv_use, "field 'useCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    AudioListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.audioNameTextView = null;
    target.audioAlbumTextView = null;
    target.audioPlayImageView = null;
    target.audioPauseImageView = null;
    target.audioBackgroundImageView = null;
    target.useCardView = null;
  }
}
