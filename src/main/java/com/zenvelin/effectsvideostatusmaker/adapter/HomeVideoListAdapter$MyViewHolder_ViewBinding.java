/*
 * Fills the four view fields of HomeVideoListAdapter.MyViewHolder from its inflated row, and
 * clears them again on unbind. ButterKnife.bind in that holder's constructor finds this class by
 * name and runs its constructor. Each required lookup throws if the id is missing from the row
 * layout.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelin.effectsvideostatusmaker.R;

public class HomeVideoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public HomeVideoListAdapter.MyViewHolder holder;

    public HomeVideoListAdapter$MyViewHolder_ViewBinding(HomeVideoListAdapter.MyViewHolder holder, View source) {
        this.holder = holder;

        holder.effectImageView = Utils.findRequiredViewAsType(source, R.id.iv_theme_image, "field 'effectImageView'", ImageView.class);
        holder.effectNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'effectNameTextView'", TextView.class);
        // Only checks that the gradient view exists; the found view is not stored in any field.
        Utils.findRequiredView(source, R.id.gradient_view, "field 'effectGradientView'");
        holder.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.ib_favorite, "field 'favoriteBtn'", ImageButton.class);
        holder.cardView = Utils.findRequiredViewAsType(source, R.id.cv_adapter_cardView, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        HomeVideoListAdapter.MyViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored holder first means a second unbind call hits the null check and
        // throws.
        this.holder = null;

        holder.effectImageView = null;
        holder.effectNameTextView = null;
        holder.favoriteBtn = null;
        holder.cardView = null;
    }
}
