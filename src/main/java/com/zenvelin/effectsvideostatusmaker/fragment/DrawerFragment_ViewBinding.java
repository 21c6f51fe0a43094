/*
 * Binds the drawer fragment's list and version label from the inflated layout, failing if either
 * id is missing or has the wrong type, and clears both fields on unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.zenvelin.effectsvideostatusmaker.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelin.effectsvideostatusmaker.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  public DrawerFragment target;

  public DrawerFragment_ViewBinding(DrawerFragment target, View source) {
    this.target = target;

    target.drawerList = Utils.findRequiredViewAsType(source, R.id.rv_drawer_list, "field 'drawerList'", RecyclerView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.tv_version_text, "field 'versionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerList = null;
    target.versionTextView = null;
  }
}
