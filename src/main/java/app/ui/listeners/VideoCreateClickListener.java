package app.ui.listeners;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

public class VideoCreateClickListener implements View.OnClickListener {
    public final ImageSelectionAdapter adapter;
    public VideoCreateClickListener(ImageSelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // indexOf returns -1 when the current path is not in the list; that value is passed on as
        // is.
        int index = adapter.images.indexOf(adapter.currentPath);
        ((VideoCreatingActivity)adapter.context).setSelectedImageIndex(index);
    }
}
