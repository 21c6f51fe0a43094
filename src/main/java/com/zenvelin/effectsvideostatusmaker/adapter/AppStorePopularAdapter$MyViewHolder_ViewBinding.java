/*
 * Connects an AppStorePopularAdapter row holder to its layout. The constructor finds the card,
 * icon and name views by id and stores them in the holder, throwing if any is absent or has the
 * wrong type, and unbind clears all three.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelin.effectsvideostatusmaker.R;

public class AppStorePopularAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public AppStorePopularAdapter.MyViewHolder target;

  public AppStorePopularAdapter$MyViewHolder_ViewBinding(AppStorePopularAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.cv_bg, "field 'backgroundView'", CardView.class);
    target.appImageView = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'appImageView'", ImageView.class);
    target.appNameTextView = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AppStorePopularAdapter.MyViewHolder target = this.target;
    // Once a first unbind has nulled target, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.appImageView = null;
    target.appNameTextView = null;
  }
}
