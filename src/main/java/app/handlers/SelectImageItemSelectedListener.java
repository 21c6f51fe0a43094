package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectAdapter;
import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;

public class SelectImageItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SelectImageActivity activity;
    public SelectImageItemSelectedListener(SelectImageActivity selectImageActivity) {
        activity = selectImageActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes albums directly, so the spinner must list albums in the same order as
        // that list.
        activity.albumImages = activity.albums.get(position).items;
        ImageSelectAdapter adapter = activity.imageAdapter;
        // The adapter is given the same list the activity holds in albumImages.
        adapter.items = activity.albumImages;
        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves the current album's images on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
