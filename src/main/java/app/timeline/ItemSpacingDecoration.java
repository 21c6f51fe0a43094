package app.timeline;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives each item a 10 dp gap below it and no other offset.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration
{
    public Context context;

    public ItemSpacingDecoration(Context context) { this.context = context; }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Clear the offsets first, so only the bottom gap is ever set.
        rect.set(0, 0, 0, 0);

        // 10 dp becomes 30 px at density 3.0. The value is recomputed on every
        // call.
        final int spacing = (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F,
                        this.context.getResources().getDisplayMetrics());

        int parentPosition = recyclerView.getChildAdapterPosition(view);

        // A negative position leaves the rect at zero.
        if (parentPosition > -1)
        {
            rect.bottom = spacing;
        }
    }
}
