/*
 * ItemTouchHelper callback for ImageSelectionAdapter. A long press starts a drag. Dropping onto a
 * holder of the same view type swaps the two images and notifies the adapter. The held card turns
 * grey and is reset on release. A swipe only fades and slides the item, and onSwiped changes no
 * data.
 */
package app.timeline;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;

import java.util.Collections;

public class ItemReorderCallback extends ItemTouchHelper.Callback
{
    /**
     * Must be an ImageSelectionAdapter at runtime: onMove casts it, so any other ItemMoveAdapter
     * throws ClassCastException on the first move.
     */
    public final ItemMoveAdapter adapter;

    public ItemReorderCallback(ItemMoveAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled()
    {
        // Drags start from a long press without the caller having to call startDrag.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled()
    {
        // Swipes are enabled, but getMovementFlags gives grid layouts no swipe directions.
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                  RecyclerView.ViewHolder holder)
    {
        // Movement flags: grid items can only be dragged, list items can be dragged and swiped.
        final int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

        final int swipeFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? 0
                : ItemTouchHelper.START | ItemTouchHelper.END;

        // makeMovementFlags packs the drag and swipe directions into the single int that
        // ItemTouchHelper reads.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target)
    {
        // Refuse a move between holders whose view types differ.
        if (source.getItemViewType() != target.getItemViewType())
        {
            return false;
        }

        final int fromPosition = source.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();

        // Swap the data first and then notify the adapter, so the list order and the views agree.
        // Positions out of range make swap throw.
        ImageSelectionAdapter imageAdapter = (ImageSelectionAdapter) this.adapter;
        // Each onMove swaps neighbours, so dragging A from 0 to 2 fires (0,1) then (1,2): [A,B,C]
        // becomes [B,A,C], then [B,C,A].
        Collections.swap(imageAdapter.images, fromPosition, toPosition);
        imageAdapter.notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
    {
        // Any state but idle turns the held card grey. A null holder skips both steps.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DraggableHolder)
        {
            ((ImageSelectionAdapter.MyViewHolder) viewHolder).selectedCardView.setBackgroundColor(Color.LTGRAY);
        }

        if (viewHolder != null)
        {
            final ItemTouchUIUtil uiUtil = ItemTouchHelper.Callback.getDefaultUIUtil();
            // onSelected is passed the item view so the default elevation handling starts for the
            // picked-up item.
            uiUtil.onSelected(viewHolder.itemView);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder)
    {
        ItemTouchUIUtil uiUtil = ItemTouchHelper.Callback.getDefaultUIUtil();
        // The default clearView resets what the default util changed during the drag.
        uiUtil.clearView(viewHolder.itemView);

        // Alpha is restored separately because onChildDraw sets it directly during a swipe.
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof DraggableHolder)
        {
            ((ImageSelectionAdapter.MyViewHolder) viewHolder).selectedCardView.setBackgroundColor(
                    Color.TRANSPARENT);
        }
    }

    @Override
    public void onChildDraw(Canvas c,
                            RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX,
                            float dY,
                            int actionState,
                            boolean isCurrentlyActive)
    {
        // Swiping: fade the item out as it moves sideways.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
        {
            // With an item 400 px wide and dX -100, alpha becomes 0.75; at dX ±400 it reaches 0.
            final float percent = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(percent);
            // Translation is set here by hand, because this branch bypasses the default util.
            viewHolder.itemView.setTranslationX(dX);
        }
        else
        {
            // Every other state is handed to the default UI util unchanged.
            ItemTouchUIUtil uiUtil = ItemTouchHelper.Callback.getDefaultUIUtil();
            uiUtil.onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * A finished swipe removes nothing from images and sends no adapter notification.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {

    }
}
