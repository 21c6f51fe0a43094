/*
 * A RecyclerView scroll callback whose subclasses decide what onLoadMore fetches. It fires on
 * every qualifying scroll event, so onLoadMore must tolerate repeated calls.
 */
package app.effects;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when a downward scroll brings the list within visibleThreshold items of
 * its end.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int visibleThreshold = 4;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisible = RecyclerView.NO_POSITION;
        // Any other layout manager, or none, leaves lastVisible at NO_POSITION, so nothing loads
        // and getItemCount is never reached.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        // Example: with 20 items and threshold 4, a last visible position of 16 gives 20 and
        // loads, while 15 gives 19 and does not.
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible + visibleThreshold >= layoutManager.getItemCount()) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
