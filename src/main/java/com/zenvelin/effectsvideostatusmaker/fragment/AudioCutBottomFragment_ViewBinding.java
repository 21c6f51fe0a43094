/*
 * Connects the audio cut bottom sheet's layout to its fields and button handlers, in the form
 * ButterKnife looks up for the fragment class when ButterKnife.bind runs. The constructor finds
 * every required view in the inflated layout and installs click listeners on the close and trim
 * buttons. unbind undoes both and may run only once per binding.
 */
package com.zenvelin.effectsvideostatusmaker.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.zenvelin.effectsvideostatusmaker.R;

import app.ui.audiocut.AudioCutDoneClickListener;
import app.ui.audiocut.AudioCutSaveClickListener;

public class AudioCutBottomFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  public AudioCutBottomFragment target;

  /**
   * Kept only so unbind can remove the click listener; the button is not stored on the fragment.
   */
  public View cancelView;

  public View useView;

  public AudioCutBottomFragment_ViewBinding(final AudioCutBottomFragment target, View source) {
    this.target = target;

    View view;
    target.cutStartTextView = Utils.findRequiredViewAsType(source, R.id.tv_cut_start, "field 'cutStartTextView'", TextView.class);
    target.cutEndTextView = Utils.findRequiredViewAsType(source, R.id.tv_cut_end, "field 'cutEndTextView'", TextView.class);
    target.audioEndTextView = Utils.findRequiredViewAsType(source, R.id.tv_audio_end, "field 'audioEndTextView'", TextView.class);
    // findRequiredView throws if the id is absent, naming the field and method from the
    // description. castView checks the view's type, but its result is not kept.
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'cancelButton' and method 'onClickCancelButton'");
    Utils.castView(view, R.id.bt_close, "field 'cancelButton'", Button.class);
    cancelView = view;
    // Each handler gets this binding and the fragment.
    view.setOnClickListener(new AudioCutDoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_trim, "field 'useButton' and method 'onClickUseButton'");
    Utils.castView(view, R.id.bt_trim, "field 'useButton'", Button.class);
    useView = view;
    view.setOnClickListener(new AudioCutSaveClickListener(this, target));
    target.crystalRangeSeekbar = Utils.findRequiredViewAsType(source, R.id.rangeSeekbar, "field 'crystalRangeSeekbar'", CrystalRangeSeekbar.class);
  }

  @Override
  public void unbind() {
    AudioCutBottomFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cutStartTextView = null;
    target.cutEndTextView = null;
    target.audioEndTextView = null;
    target.crystalRangeSeekbar = null;

    // Removing the listeners stops the buttons from holding the binding and fragment after
    // unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    useView.setOnClickListener(null);
    useView = null;
  }
}
