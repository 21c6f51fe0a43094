package app.timeline;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by whatever reacts when an item is dropped; it receives that item's holder.
 */
public interface ItemDropListener
{
    void onItemDropped(RecyclerView.ViewHolder viewHolder);
}
