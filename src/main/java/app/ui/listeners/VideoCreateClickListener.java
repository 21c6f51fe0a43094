/*
 * Tells VideoCreatingActivity which row of the image list was tapped. It reads the holder's
 * current adapter position instead of one fixed at bind time.
 */
package app.ui.listeners;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

public class VideoCreateClickListener implements View.OnClickListener {
    public final ImageSelectionAdapter adapter;
    public final ImageSelectionAdapter.MyViewHolder holder;
    public VideoCreateClickListener(ImageSelectionAdapter adapter, ImageSelectionAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while a layout is pending, and that
     * -1 then reaches setSelectedImageIndex.
     */
    @Override
    public void onClick(View view) {
        // The tapped row is the slot that gets replaced.
        int index = holder.getAdapterPosition();
        ((VideoCreatingActivity)adapter.context).setSelectedImageIndex(index);
    }
}
