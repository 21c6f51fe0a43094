/*
 * Background task that samples thumbnails for a TimeLineView. It reads the video's duration and
 * picks enough square frames to cover totalWidth. It grabs one frame per equal time step, scales
 * each frame and passes the indexed map to TimeLineView.deliverFrames.
 */
package app.timeline;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.LongSparseArray;

import app.effects.TaskRunner;

import com.zenvelin.effectsvideostatusmaker.custom.TimeLineView;

public class FrameExtractTask extends TaskRunner.Task
{
    public final TimeLineView timelineView;
    public final int totalWidth;

    public FrameExtractTask(
            TimeLineView timelineView,
            String name,
            long delayMs,
            String dedupKey,
            int totalWidth) {
        super(name, delayMs, dedupKey);
        this.timelineView = timelineView;
        this.totalWidth = totalWidth;
    }

    @Override
    public void execute() {
        try {
            LongSparseArray<Bitmap> frames = new LongSparseArray<>();

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(timelineView.getContext(),
                    TimeLineView.getVideoUri(timelineView));

            String durationMs = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            // Duration in microseconds, as getFrameAtTime expects.
            long videoDurationUs = Integer.parseInt(durationMs) * 1000L;
            // Width is also taken from the frame height, so every thumbnail is square.
            int frameWidth = TimeLineView.getFrameHeight(timelineView);
            int frameHeight = TimeLineView.getFrameHeight(timelineView);
            int totalThumbnailsCount = (int)
                    Math.ceil(((float) this.totalWidth) / frameWidth);
            // With totalWidth 1000 and frame height 120, the count is ceil(8.33) = 9. A 9000 ms
            // video then gives 1,000,000 µs steps, so frames come from 0 s to 8 s. A count of 0
            // makes this division throw.
            long interval = videoDurationUs / totalThumbnailsCount;

            for (int i = 0; i < totalThumbnailsCount; i++) {
                long frameTimeUs = i * interval;

                // OPTION_CLOSEST_SYNC returns the nearest sync frame, which can differ from
                // frameTimeUs.
                Bitmap frame = retriever.getFrameAtTime(frameTimeUs,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                // If scaling throws, for instance on a null frame, the unscaled frame (or null) is
                // stored instead.
                try {
                    frame = Bitmap.createScaledBitmap(frame, frameWidth,
                            frameHeight, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Keys are slot indexes 0..count-1, not timestamps.
                frames.put(i, frame);
            }

            retriever.release();

            TimeLineView.deliverFrames(timelineView, frames);

        } catch (Throwable t) {
            // Every failure, including Errors, is handed to the default uncaught-exception handler
            // for this thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
