/*
 * Selection listener that switches the image grid to the chosen album. The selected position
 * indexes activity.albums, and that album's items become both activity.albumImages and the
 * adapter's items list.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;

public class SelectImageItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SelectImageActivity activity;
    public SelectImageItemSelectedListener(SelectImageActivity selectImageActivity) {
        activity = selectImageActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position must be a valid index into albums; for example, selecting position 2 shows
        // albums.get(2).items.
        activity.albumImages = activity.albums.get(position).items;
        activity.imageAdapter.items = activity.albumImages;
        // notify the adapter's observers that the data changed
        activity.imageAdapter.notifyDataSetChanged();
    }

    /**
     * When the selection is cleared, the last album's images stay on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
