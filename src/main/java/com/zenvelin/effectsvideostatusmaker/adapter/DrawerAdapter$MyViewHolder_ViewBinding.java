/*
 * Connects a DrawerAdapter row holder to its layout. The constructor finds the row layout, icon
 * and title views by id and stores them in the holder, throwing if any is absent or has the wrong
 * type, and unbind clears the three fields.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelin.effectsvideostatusmaker.R;

public class DrawerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DrawerAdapter.MyViewHolder target;

  public DrawerAdapter$MyViewHolder_ViewBinding(DrawerAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rowLayout = Utils.findRequiredViewAsType(source, R.id.rv_drawer_adapter, "field 'rowLayout'", RelativeLayout.class);
    target.actionImageView = Utils.findRequiredViewAsType(source, R.id.iv_drawer_action, "field 'actionImageView'", ImageView.class);
    target.actionNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_drawer_action_name, "field 'actionNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowLayout = null;
    target.actionImageView = null;
    target.actionNameTextView = null;
  }
}
