/*
 * Connects an AppStoreNewestAdapter row holder to its layout. The constructor looks up five views
 * by id in the row view and stores them in the holder's fields, and unbind clears them again. Each
 * lookup throws if the view is absent or of the wrong type, and the quoted field name goes into
 * the error message.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelin.effectsvideostatusmaker.R;

public class AppStoreNewestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public AppStoreNewestAdapter.MyViewHolder target;

  public AppStoreNewestAdapter$MyViewHolder_ViewBinding(AppStoreNewestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Kept as a plain View, so there is no type check.
    target.separatorView = Utils.findRequiredView(source, R.id.separator, "field 'separatorView'");
    target.appImageView = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'appImageView'", ImageView.class);
    target.appNameTextView = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appNameTextView'", TextView.class);
    target.downloadTextView = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'downloadTextView'", TextView.class);
    target.rateTextView = Utils.findRequiredViewAsType(source, R.id.app_rate, "field 'rateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AppStoreNewestAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the null check above and throws.
    this.target = null;

    target.separatorView = null;
    target.appImageView = null;
    target.appNameTextView = null;
    target.downloadTextView = null;
    target.rateTextView = null;
  }
}
