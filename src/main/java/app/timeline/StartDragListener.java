/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package app.timeline;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by whatever starts dragging a long-pressed item; it receives that item's holder.
 */
public interface StartDragListener
{
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
