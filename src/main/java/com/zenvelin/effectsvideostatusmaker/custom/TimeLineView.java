/*
 * A View that draws a horizontal strip of video frame bitmaps side by side, starting at the left
 * edge. When its width changes, it passes itself and the new width to a background
 * FrameExtractTask. Results come back through loadFrames, which wraps them in a
 * FramesReadyRunnable for UiThreadExecutor. The static helpers expose videoUri and frameHeight to
 * other classes and let them set frameBitmaps, which onDraw then paints.
 */
package com.zenvelin.effectsvideostatusmaker.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.R;

import app.effects.TaskRunner;
import app.effects.core.common.UiThreadExecutor;
import app.timeline.FrameExtractTask;
import app.timeline.FramesReadyRunnable;

public class TimeLineView extends View {
    public Uri videoUri;
    public int frameHeight;

    public LongSparseArray<Bitmap> frameBitmaps;

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameBitmaps = null;
        // Every frame is this resource height tall, and onMeasure uses the same value as the
        // content height.
        frameHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
    }

    public static Uri getVideoUri(TimeLineView view) {
        return view.videoUri;
    }

    public static void deliverFrames(TimeLineView view, LongSparseArray array) {
        view.loadFrames(array);
    }

    public static int getFrameHeight(TimeLineView view) {
        return view.frameHeight;
    }

    /**
     * Returns the array it stored, so a caller can assign and use it in one expression.
     */
    public static LongSparseArray setFrameBitmaps(TimeLineView view, LongSparseArray frames) {
        view.frameBitmaps = frames;
        return frames;
    }

    @Override
    public void onSizeChanged(final int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // retrieve the frames again in the background when the width changes
        if (width != oldWidth) {
            TaskRunner.execute(new FrameExtractTask(this, "", 0L, "", width));
        }
    }

    public final void loadFrames(final LongSparseArray<Bitmap> result) {
        // The result is not stored here. The FramesReadyRunnable gets both this view and the
        // result.
        UiThreadExecutor.runTask("", new FramesReadyRunnable(this, result), 0L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frameBitmaps != null) {
            int total = 0;

            canvas.save();
            // The loop index is passed to get as a key, so frames are found only if keyed 0 to
            // size-1. A missing key returns null and is skipped without moving x, so three frames
            // 50 px wide land at x = 0, 50 and 100.
            for (int i = 0; i < frameBitmaps.size(); i++) {
                Bitmap bitmap = frameBitmaps.get(i);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, total, 0, null);
                    total += bitmap.getWidth();
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is vertical padding plus frameHeight. For example, padding 8 + 8 with frameHeight
        // 60 asks for 76, which the parent's spec may then limit. Width asks only for padding plus
        // the suggested minimum.
        setMeasuredDimension(
                resolveSizeAndState(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), widthMeasureSpec, 1),
                resolveSizeAndState(getPaddingTop() + getPaddingBottom() + frameHeight, heightMeasureSpec, 1));
    }


    public void setVideo(Uri uri) {
        videoUri = uri;
    }
}
