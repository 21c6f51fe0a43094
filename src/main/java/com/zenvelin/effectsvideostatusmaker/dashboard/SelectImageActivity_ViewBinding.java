/*
 * Connects SelectImageActivity's fields and its done and back actions to the layout's views, and
 * clears them again. The constructor looks up each required view by id, attaching
 * SelectImageDoneListener and SelectImageBackListener to the done and back views; unbind reverses
 * this once.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;

import app.handlers.SelectImageDoneListener;
import app.handlers.SelectImageBackListener;

public class SelectImageActivity_ViewBinding implements Unbinder {
  public SelectImageActivity target;

  public View doneButtonView;

  public View backButtonView;

  /**
   * Each required lookup throws if the view is absent from source, naming the field or method in
   * the message.
   */
  public SelectImageActivity_ViewBinding(final SelectImageActivity target, View source) {
    this.target = target;

    View view;
    target.spinnerAlbum = Utils.findRequiredViewAsType(source, R.id.sp_album_name, "field 'spinnerAlbum'", Spinner.class);
    target.imageListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'imageListRecyclerView'", RecyclerView.class);
    target.selectImagesLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_images, "field 'selectImagesLinearLayout'", LinearLayout.class);
    target.imageSelectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_selection, "field 'imageSelectionRecyclerView'", RecyclerView.class);
    target.bannerAds = Utils.findRequiredViewAsType(source, R.id.ad_banner_ad, "field 'bannerAds'", AdView.class);
    view = Utils.findRequiredView(source, R.id.cv_done, "field 'doneButtonCardView' and method 'onClickDoneButton'");
    // Checks that the done view is a CardView; only the plain View is kept, for detaching its
    // listener later.
    Utils.castView(view, R.id.cv_done, "field 'doneButtonCardView'", CardView.class);
    doneButtonView = view;
    view.setOnClickListener(new SelectImageDoneListener(this, target));
    target.imageCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_selected_image_count, "field 'imageCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_icon_back, "method 'onClickBack'");
    backButtonView = view;
    view.setOnClickListener(new SelectImageBackListener(this, target));
  }

  @Override
  public void unbind() {
    SelectImageActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerAlbum = null;
    target.imageListRecyclerView = null;
    target.selectImagesLinearLayout = null;
    target.imageSelectionRecyclerView = null;
    target.bannerAds = null;
    target.imageCountTextView = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
