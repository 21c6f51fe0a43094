/*
 * Draws a thin progress bar for a range seek bar: one rectangle for the selected range and a
 * second buffer rectangle drawn over it. Each seek-bar callback passes a thumb index and a
 * percentage to setThumbProgress. That method moves the left edge for thumb 0 or the right edge
 * for any other index, then resets the buffer to zero width and redraws. Widths are percentages of
 * viewWidth, which onMeasure records, so callbacks before the first measure compute from 0.
 */
package com.zenvelin.effectsvideostatusmaker.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenvelin.effectsvideostatusmaker.R;

import app.ui.common.seekbar.VideoProgressListener;
import app.ui.seekbar.RangeSeekBarListener;

public class ProgressBarView extends View implements RangeSeekBarListener, VideoProgressListener {

    public final Paint progressPaint = new Paint();
    public final Paint bufferPaint = new Paint();
    public int lineHeight;
    /**
     * Selected range in view pixels; null until the first thumb update.
     */
    public Rect progressRect;
    /**
     * Drawn after progressRect, so it covers it where they overlap.
     */
    public Rect bufferRect;
    public int viewWidth;

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int progressColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int bufferColor = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);
        // Bar height in pixels; it is also the content height requested in onMeasure.
        lineHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.progress_video_line_height);

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);

        bufferPaint.setAntiAlias(true);
        bufferPaint.setColor(bufferColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressRect != null) {
            canvas.drawRect(progressRect, progressPaint);
        }
        if (bufferRect != null) {
            canvas.drawRect(bufferRect, bufferPaint);
        }
    }

    public final void setThumbProgress(int index, float value) {
        // The first call starts from the full width, so the thumb that has not moved keeps its
        // edge at 0 or viewWidth.
        if (progressRect == null)
            progressRect = new Rect(0, 0, viewWidth, lineHeight);
        // Example: viewWidth 800 and value 25 give 200. Thumb 0 puts the left edge at 200, and any
        // other index puts the right edge there.
        int progressWidth = (int) (viewWidth * value / 100);
        if (index == 0) {
            progressRect = new Rect(progressWidth, progressRect.top, progressRect.right, progressRect.bottom);
        } else {
            progressRect = new Rect(progressRect.left, progressRect.top, progressWidth, progressRect.bottom);
        }
        // Every thumb move resets the buffer to an empty rectangle, and that call also triggers
        // the redraw.
        this.setBufferProgress(0, 0, 0f);
    }

    /**
     * percentStart and percentEnd are not used. A nonzero bufferLength spans from the progress
     * left edge to bufferLength percent of viewWidth. It reads progressRect, so setThumbProgress
     * must have run first.
     */
    public void setBufferProgress(int percentStart, int percentEnd, float bufferLength) {
        if (bufferLength == 0) {
            bufferRect = new Rect(0, progressRect.top, 0, progressRect.bottom);
        } else {
            int progressWidth = (int) (viewWidth * bufferLength / 100);
            bufferRect = new Rect(progressRect.left, progressRect.top, progressWidth, progressRect.bottom);
        }
        invalidate();
    }

    @Override
    public void onSeekStart(RangeSeekBarView rangeSeekBarView, int thumbIndex, float value) {
        setThumbProgress(thumbIndex, value);
    }

    @Override
    public void onSeek(RangeSeekBarView rangeSeekBarView, int thumbIndex, float value) {
        setThumbProgress(thumbIndex, value);
    }

    @Override
    public void onCreate(RangeSeekBarView rangeSeekBarView, int thumb, float value) {
        setThumbProgress(thumb, value);
    }

    @Override
    public void onSeekStop(RangeSeekBarView rangeSeekBarView, int thumbIndex, float value) {
        setThumbProgress(thumbIndex, value);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Requests padding plus the suggested minimum width and lets the parent's spec decide; the
        // result becomes viewWidth, the base for every percentage.
        int width = View.resolveSizeAndState(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), widthMeasureSpec, 1);
        viewWidth = width;
        int height = View.resolveSizeAndState(getPaddingBottom() + getPaddingTop() + lineHeight, heightMeasureSpec, 1);
        setMeasuredDimension(width, height);
    }
}
