/*
 * A custom View that draws the selected range and turns horizontal drags into thumb values. A
 * touch picks a thumb, and each move turns the pixel change into percent and goes through
 * moveThumb, which clamps the value and notifies; lifting ends the drag. Listeners hear
 * onSeekStart, then onSeek, then onSeekStop. Set the initial values with setThumbValue and then
 * call notifyThumbValues, since that call fixes maxRange.
 */
package com.zenvelin.effectsvideostatusmaker.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenvelin.effectsvideostatusmaker.R;

import app.ui.seekbar.RangeSeekBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Two thumbs over the timeline. Values are percentages of the view's width: index 0 is the start
 * thumb, index 1 the end thumb. The thumbs never overlap, and they are never further apart than
 * when notifyThumbValues last ran; dragging past that pulls the other thumb along.
 */
public class RangeSeekBarView extends View {

    public final List<RangeSeekBarListener> listeners = new ArrayList<>();
    public final float[] thumbValues = {0f, 100f};
    public final Paint thumbPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    /**
     * Thumb width in pixels: 12 dp converted with the display density, e.g. 36 px at density 3.
     */
    public int thumbWidth;
    /**
     * Largest allowed spread in percent; 100 until notifyThumbValues records the current spread.
     */
    public float maxRange = 100f;
    /**
     * Index of the thumb being dragged, or -1 when no drag is in progress.
     */
    public int currentThumb = -1;
    /**
     * Last touch x in pixels. Moves are applied as the change from it, so the thumb does not jump
     * to the finger.
     */
    public float lastX;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f,
                getResources().getDisplayMetrics());
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        shadowPaint.setColor(Color.argb(150, 0, 0, 0));
    }

    public void addListener(RangeSeekBarListener listener) {
        listeners.add(listener);
    }

    public void setThumbValue(int index, float value) {
        // Applies no clamping, calls no listener and leaves maxRange unchanged; the value is taken
        // as given.
        thumbValues[index] = value;
        invalidate();
    }

    /**
     * Reports both thumbs to the listeners as created, and takes their spread as the longest range.
     */
    public void notifyThumbValues() {
        maxRange = thumbValues[1] - thumbValues[0];
        for (int i = 0; i < thumbValues.length; i++) {
            for (RangeSeekBarListener listener : listeners) {
                listener.onCreate(this, i, thumbValues[i]);
            }
        }
    }

    /**
     * The shortest range: the two thumb widths, as a percentage of the view's width (0 before
     * layout).
     */
    public float getMinRange() {
        if (getWidth() == 0) {
            return 0f;
        }
        // Example: a width of 1080 px and thumbs of 36 px give 72 * 100 / 1080, about 6.67
        // percent, unless maxRange is smaller.
        return Math.min(maxRange, 2 * thumbWidth * 100f / getWidth());
    }

    /**
     * Moves one thumb to value, kept inside 0 to 100 and the minimum range, and pulls the other
     * thumb along where the range would exceed maxRange.
     */
    public void moveThumb(int index, float value) {
        int other = 1 - index;
        // Clamps to the bar first, then keeps the minimum range so the thumbs never cross.
        value = Math.max(0f, Math.min(100f, value));
        if (index == 0) {
            value = Math.min(value, thumbValues[1] - getMinRange());
        } else {
            value = Math.max(value, thumbValues[0] + getMinRange());
        }
        thumbValues[index] = value;
        if (Math.abs(thumbValues[1] - thumbValues[0]) > maxRange) {
            // Example: with maxRange 30 and thumbs at 20 and 50, dragging the start to 10 leaves a
            // spread of 40, so the end thumb is set to 40.
            thumbValues[other] = index == 0 ? value + maxRange : value - maxRange;
            for (RangeSeekBarListener listener : listeners) {
                // The pulled thumb is reported before the dragged one.
                listener.onSeek(this, other, thumbValues[other]);
            }
        }
        for (RangeSeekBarListener listener : listeners) {
            listener.onSeek(this, index, value);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout there is no width to map percentages to, so touches are declined.
        if (getWidth() == 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the start thumb.
                float startX = getWidth() * thumbValues[0] / 100f;
                float endX = getWidth() * thumbValues[1] / 100f;
                // Example: a touch at 400 px with thumbs at 100 and 600 px is 300 and 200 px away
                // from them, so the end thumb is picked.
                currentThumb = Math.abs(x - startX) <= Math.abs(x - endX) ? 0 : 1;
                lastX = x;
                for (RangeSeekBarListener listener : listeners) {
                    listener.onSeekStart(this, currentThumb, thumbValues[currentThumb]);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves that arrive without a preceding down on this view are not handled.
                if (currentThumb == -1) {
                    return false;
                }
                // The pixel change becomes percent: on a 1000 px view a 25 px move shifts the
                // thumb by 2.5.
                moveThumb(currentThumb, thumbValues[currentThumb] + (x - lastX) * 100f / getWidth());
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentThumb == -1) {
                    return false;
                }
                for (RangeSeekBarListener listener : listeners) {
                    listener.onSeekStop(this, currentThumb, thumbValues[currentThumb]);
                }
                // Reset so that a stray move after the lift is ignored.
                currentThumb = -1;
                return true;
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX = getWidth() * thumbValues[0] / 100f;
        float endX = getWidth() * thumbValues[1] / 100f;
        // Shade what is cut away, then draw each thumb inside the range.
        canvas.drawRect(0, 0, startX, getHeight(), shadowPaint);
        canvas.drawRect(endX, 0, getWidth(), getHeight(), shadowPaint);
        canvas.drawRect(startX, 0, startX + thumbWidth, getHeight(), thumbPaint);
        canvas.drawRect(endX - thumbWidth, 0, endX, getHeight(), thumbPaint);
    }
}
