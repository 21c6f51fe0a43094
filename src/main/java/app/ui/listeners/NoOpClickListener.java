/*
 * Click listener that ignores taps; the adapter passed to its constructor is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(ImageSelectionAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        // Do Nothing
    }
}
