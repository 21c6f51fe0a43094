/*
 * Binds the five view fields of an ImageSelectionAdapter.MyViewHolder to views found by ID in the
 * row's root view, and clears them again on unbind. The constructor does every lookup at once.
 * unbind nulls its own target reference as well as each holder field, so a second unbind throws.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelin.effectsvideostatusmaker.R;

public class ImageSelectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ImageSelectionAdapter.MyViewHolder target;

  public ImageSelectionAdapter$MyViewHolder_ViewBinding(ImageSelectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the row or names a view of another class, and
    // the quoted string names the field in that error.
    target.selectedRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_selected, "field 'selectedRelativeLayout'", RelativeLayout.class);
    target.selectedCardView = Utils.findRequiredViewAsType(source, R.id.cv_selected, "field 'selectedCardView'", CardView.class);
    target.selectedImageView = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'selectedImageView'", ImageView.class);
    target.selectImageLayout = Utils.findRequiredViewAsType(source, R.id.fl_image_select, "field 'selectImageLayout'", FrameLayout.class);
    target.editImageLayout = Utils.findRequiredViewAsType(source, R.id.fl_image_edit, "field 'editImageLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ImageSelectionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedRelativeLayout = null;
    target.selectedCardView = null;
    target.selectedImageView = null;
    target.selectImageLayout = null;
    target.editImageLayout = null;
  }
}
