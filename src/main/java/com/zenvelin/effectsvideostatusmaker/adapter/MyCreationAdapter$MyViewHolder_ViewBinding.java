/*
 * Binds the image and card fields of MyCreationAdapter.MyViewHolder by ID in the constructor, and
 * nulls them and its own target in unbind, so a second unbind throws IllegalStateException.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelin.effectsvideostatusmaker.R;

public class MyCreationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MyCreationAdapter.MyViewHolder target;

  public MyCreationAdapter$MyViewHolder_ViewBinding(MyCreationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if either ID is absent from the row layout or names a view of another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_downloadvideo, "field 'imageView'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_background_creation, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    MyCreationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.cardView = null;
  }
}
