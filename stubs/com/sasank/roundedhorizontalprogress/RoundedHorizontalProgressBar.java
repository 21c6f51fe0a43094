// Stand-in for RoundedHorizontalProgressBar: a horizontal progress bar drawn as a rounded track with a rounded fill.
package com.sasank.roundedhorizontalprogress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        // The colours are fixed here, unlike the library, which takes them from its layout
        // attributes.
        trackPaint.setColor(Color.LTGRAY);
        fillPaint.setColor(0xFF4CAF50);
    }

    /** Moves the progress from one value to another over the given milliseconds (at once for 0). */
    public void animateProgress(int duration, int from, int to) {
        if (duration <= 0) {
            setProgress(to);
            return;
        }
        ObjectAnimator.ofInt(this, "progress", from, to).setDuration(duration).start();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (getMax() > 0 && getProgress() > 0) {
            rect.right = left + (right - left) * getProgress() / getMax();
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
    }
}
