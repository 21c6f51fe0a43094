/*
 * Toggles the replace target in the selected-images list. Tapping the row that is already the
 * activity's selected index resets the selection. Tapping any other row records it in the adapter,
 * highlights it and puts SelectImageActivity into replace mode for that position.
 */
package app.ui.listeners;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;
import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;

public class ImageSelectionClickListener implements View.OnClickListener {
    public final ImageSelectionAdapter adapter;
    public final int position;
    public final ImageSelectionAdapter.MyViewHolder holder;
    public ImageSelectionClickListener(final ImageSelectionAdapter adapter, final int position, final ImageSelectionAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        // adapter.context must be a SelectImageActivity, or this cast throws ClassCastException.
        SelectImageActivity activity = (SelectImageActivity) adapter.context;
        if (activity.selectedIndex == position) {
            activity.resetSelection();
            return;
        }

        adapter.selectedPosition = position;

        holder.selectedRelativeLayout.setBackgroundColor(adapter.context.getResources().getColor(R.color.colorPrimary));

        activity.enterReplaceMode(position);

        holder.selectedImageView.setVisibility(View.VISIBLE);
    }
}
