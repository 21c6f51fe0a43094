package app.timeline;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.u.a.A;
import c.u.a.x;
import c.u.a.z;

import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;

import java.util.Collections;

/**
 * Drag-and-drop callback for the image list. The adapter passed in must be an
 * ImageSelectionAdapter, or the cast in the move fails.
 */
public class ItemReorderCallback extends x.a_2
{
    public final ItemMoveAdapter adapter;

    public ItemReorderCallback(ItemMoveAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public boolean c()
    {
        return true;
    }

    @Override
    public boolean b()
    {
        return true;
    }

    @Override
    public int c(RecyclerView recyclerView,
                  RecyclerView.x holder)
    {
        // Movement flags: grid items can only be dragged, list items can be dragged and swiped.
        final int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? 15
                : 12;

        final int swipeFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? 0
                : 48;

        return x.a_2.c(dragFlags, swipeFlags);
    }

    @Override
    public boolean b(RecyclerView recyclerView,
                          RecyclerView.x source,
                          RecyclerView.x target)
    {
        // Refuse a move between holders whose g values differ.
        if (source.g != target.g)
        {
            return false;
        }

        final int fromPosition = source.c();
        final int toPosition = target.c();

        // Swap the data first and then notify through a_5, so the list order and the views agree.
        // Positions out of range make swap throw.
        ImageSelectionAdapter imageAdapter = (ImageSelectionAdapter) this.adapter;
        Collections.swap(imageAdapter.imageList, fromPosition, toPosition);
        imageAdapter.a_5.a(fromPosition, toPosition);

        return true;
    }

    @Override
    public void a(RecyclerView.x viewHolder, int actionState)
    {
        // Any non-zero state turns the held card grey. A null holder skips both steps.
        if (actionState != 0 && viewHolder instanceof DraggableHolder)
        {
            ((ImageSelectionAdapter.MyViewHolder) viewHolder).card.setBackgroundColor(Color.LTGRAY);
        }

        if (viewHolder != null)
        {
            final z itemViewAdapter = A.a;
            ((A) itemViewAdapter).b(viewHolder.b);
        }
    }

    @Override
    public void a(RecyclerView recyclerView,
                          RecyclerView.x viewHolder)
    {
        // Clearing undoes both drag effects: full alpha replaces the swipe fade and the grey
        // highlight is removed.
        z itemViewAdapter = A.a;
        ((A) itemViewAdapter).a(viewHolder.b);

        viewHolder.b.setAlpha(1.0f);

        if (viewHolder instanceof DraggableHolder)
        {
            ((ImageSelectionAdapter.MyViewHolder) viewHolder).card.setBackgroundColor(
                    Color.TRANSPARENT);
        }
    }

    @Override
    public void a(Canvas c,
                            RecyclerView recyclerView,
                            RecyclerView.x viewHolder,
                            float dX,
                            float dY,
                            int actionState,
                            boolean isCurrentlyActive)
    {
        // Swiping: fade the item out as it moves sideways.
        if (actionState == 1)
        {
            // Alpha falls with distance. Width 400 and dX -100 give 0.75, and dX equal to the
            // width gives 0.
            final float percent = 1.0f - Math.abs(dX) / viewHolder.b.getWidth();
            viewHolder.b.setAlpha(percent);
            viewHolder.b.setTranslationX(dX);
        }
        else
        {
            // Every other state is handed to A.a unchanged.
            z itemViewAdapter = A.a;
            ((A) itemViewAdapter).a(c, recyclerView, viewHolder.b, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void b(RecyclerView.x viewHolder, int i)
    {

    }
}
