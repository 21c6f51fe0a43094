/*
 * Binds the single image field of ImageSelectAdapter.MyViewHolder from its row view and clears it
 * on unbind; ButterKnife.bind in that holder's constructor finds this class by name.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelin.effectsvideostatusmaker.R;

public class ImageSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ImageSelectAdapter.MyViewHolder target;

    public ImageSelectAdapter$MyViewHolder_ViewBinding(ImageSelectAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.selectedImageView = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'selectedImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageSelectAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, a repeat unbind throws because the stored target is null.
        this.target = null;

        target.selectedImageView = null;
    }
}
