/*
 * Starts a drag of the pressed row by handing its view holder to the adapter's drag listener.
 */
package app.ui.listeners;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;

public class ImageLongClickListener implements View.OnLongClickListener {
    public final ImageSelectionAdapter adapter;
    public final ImageSelectionAdapter.MyViewHolder holder;

    public ImageLongClickListener(ImageSelectionAdapter adapter, ImageSelectionAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.listener.onStartDrag(this.holder);
        // Returning false reports the long press as not consumed, so the view's default long-press
        // handling still proceeds.
        return false;
    }
}
