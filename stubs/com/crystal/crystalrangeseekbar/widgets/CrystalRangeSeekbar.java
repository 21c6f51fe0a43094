// Stand-in for CrystalRangeSeekbar: a two-thumb range bar that reports the selected range while dragging and once it settles.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float fixGap = 0f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private boolean draggingMax;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    private final float thumbRadius;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    /**
     * This stub hands the attributes only to View and ignores the library's own styled attributes
     * (range, colours, gap). It always starts at 0 to 100, with fixed colours and a 10 dp thumb.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(0xFFE91E63);
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(0xFFC2185B);
    }

    /** Fix gap: the two thumbs stay this far apart and move together. */
    public void setFixGap(float gap) {
        fixGap = gap;
    }

    /** Maximum value. */
    public void setMaxValue(float value) {
        maxValue = value;
    }

    /** Start value of the left thumb. */
    public void setMinStartValue(float value) {
        minStartValue = value;
    }

    /** Applies the values set: the left thumb at its start, the right one a fix gap on (or at the maximum). */
    public void apply() {
        selectedMin = clamp(minStartValue, minValue, maxValue);
        selectedMax = fixGap > 0 ? Math.min(selectedMin + fixGap, maxValue) : maxValue;
        invalidate();
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMax = Math.abs(value - selectedMax) < Math.abs(value - selectedMin);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(value);
                if (finalValueListener != null) {
                    finalValueListener.finalValue(selectedMin, selectedMax);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (finalValueListener != null) {
                    finalValueListener.finalValue(selectedMin, selectedMax);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float value) {
        float gap = Math.min(fixGap, maxValue - minValue);
        if (draggingMax) {
            selectedMax = clamp(value, fixGap > 0 ? minValue + gap : selectedMin, maxValue);
            if (fixGap > 0) {
                selectedMin = selectedMax - gap;
            }
        } else {
            selectedMin = clamp(value, minValue, fixGap > 0 ? maxValue - gap : selectedMax);
            if (fixGap > 0) {
                selectedMax = selectedMin + gap;
            }
        }
        if (changeListener != null) {
            changeListener.valueChanged(selectedMin, selectedMax);
        }
        invalidate();
    }

    private float valueAt(float px) {
        float width = getWidth() - 2 * thumbRadius;
        if (width <= 0 || maxValue <= minValue) {
            return minValue;
        }
        return minValue + clamp((px - thumbRadius) / width, 0f, 1f) * (maxValue - minValue);
    }

    private float xOf(float value) {
        float range = maxValue - minValue;
        return thumbRadius + (range > 0 ? (value - minValue) / range : 0f) * (getWidth() - 2 * thumbRadius);
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, barPaint);
        canvas.drawLine(xOf(selectedMin), cy, xOf(selectedMax), cy, rangePaint);
        canvas.drawCircle(xOf(selectedMin), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(selectedMax), cy, thumbRadius, thumbPaint);
    }
}
