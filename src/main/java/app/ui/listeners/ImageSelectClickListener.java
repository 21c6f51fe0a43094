/*
 * Forwards a tap on a gallery image to SelectImageActivity.onImageSelected. If the number of
 * selected paths already equals the number of aspect ratios and the activity is not replacing a
 * selection, a toast warns first.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectAdapter;
import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;

public class ImageSelectClickListener implements View.OnClickListener {
    public final ImageSelectAdapter adapter;
    public final int position;

    public ImageSelectClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A context other than SelectImageActivity makes the tap do nothing.
        if (this.adapter.items.size() >= this.position) {
            if (this.adapter.context instanceof SelectImageActivity) {
                if (((SelectImageActivity) this.adapter.context).selectedPaths.size() == ((SelectImageActivity) this.adapter.context).aspectRatios.size() && !((SelectImageActivity) this.adapter.context).replacingSelection) {
                    // The toast only warns; onImageSelected is still called after it.
                    Toast.makeText(this.adapter.context, "All Images are selected", Toast.LENGTH_SHORT).show();
                }
                ((SelectImageActivity) this.adapter.context).onImageSelected(this.position);
            }
        }
    }
}
