/*
 * Connects EndlessScrollListener to MainActivity by reading its hasMorePages flag and calling its
 * loadVideos.
 */
package app.handlers;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import app.effects.EndlessScrollListener;

/**
 * Loads MainActivity's next page when the grid nears its end, unless the last page came back empty.
 */
public class MainScrollListener extends EndlessScrollListener{

    public final MainActivity activity;

    public MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // hasMorePages is the only guard here, so calls that come before a page arrives each reach
        // loadVideos.
        if (activity.hasMorePages) {
            activity.loadVideos(false);
        }
    }
}
