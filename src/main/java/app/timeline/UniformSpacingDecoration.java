/*
 * Gives every item the same offset on all four sides, in raw pixels with no dp conversion. With
 * spacing 8, neighbouring items end up 16 px apart, and the outer edges get 8 px.
 */
package app.timeline;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration
{

    public int spacing;

    public UniformSpacingDecoration(Context context, int spacing)
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.left = this.spacing;
        rect.right = this.spacing;
        rect.bottom = this.spacing;
        rect.top = this.spacing;
    }
}
