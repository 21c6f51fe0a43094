/*
 * Puts a finished frame map into a TimeLineView: setFrameBitmaps stores the bitmaps, and
 * invalidate asks for a redraw.
 */
package app.timeline;

import android.graphics.Bitmap;
import android.util.LongSparseArray;

import com.zenvelin.effectsvideostatusmaker.custom.TimeLineView;

public class FramesReadyRunnable implements Runnable
{
    public final TimeLineView timelineView;
    public final LongSparseArray<Bitmap> frames;

    public FramesReadyRunnable(
            TimeLineView timelineView,
            LongSparseArray<Bitmap> frames) {
        this.timelineView = timelineView;
        this.frames = frames;
    }

    @Override
    public void run() {
        TimeLineView.setFrameBitmaps(timelineView, frames);
        // The redraw is requested after the bitmaps are stored, so the next draw pass uses them.
        timelineView.invalidate();
    }
}
