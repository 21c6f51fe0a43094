// Stand-in for the CircleProgressView library: a circular progress view whose arc the project's CircleProgressHandler drives.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import circleprogress.animation.AnimationMessage;
import circleprogress.animation.AnimationState;
import circleprogress.animation.AnimationStateChangedListener;
import circleprogress.animation.CircleProgressHandler;

public class CircleProgressView extends View {
    // Fields CircleProgressHandler reads and writes.
    public AnimationState animationState = AnimationState.IDLE;
    public AnimationStateChangedListener animationStateChangedListener;
    public float currentValue = 0f;                // value shown
    public float valueTo = 0f;                     // value animated to
    public float valueFrom = 0f;                   // value animated from
    public float maxValue = 100f;                  // maximum value
    public float spinningBarLengthCurrent = 42f;   // spinning bar length, degrees
    public float spinningBarLengthOrig = 42f;      // spinning bar length when spinning at full, degrees
    public float currentSpinnerDegreeValue = 0f;   // spinning bar angle, degrees
    public float spinSpeed = 2f;                   // spinning speed, degrees per frame
    public double animationDuration = 420;         // value animation duration, ms: the handler's own spin length (42 / 2 frames of 10 ms, doubled)
    public int frameDelayMillis = 10;              // frame delay, ms
    public boolean drawArcWhileSpinning = false;   // set once the spinner has turned a full circle and the value arc animates

    private final CircleProgressHandler handler = new CircleProgressHandler(this);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet is only passed to View, so colours and the 8 dp width are fixed here,
     * whereas the library reads them from its cpv_ styled attributes.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 8 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFF2196F3);
    }

    public void setValue(float value) {
        Message msg = new Message();
        msg.what = AnimationMessage.SET_VALUE.ordinal();
        msg.obj = new float[]{value, value};
        handler.sendMessage(msg);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = rimPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        circle.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        canvas.drawArc(circle, 0, 360, false, rimPaint);
        if (animationState == AnimationState.SPINNING || animationState == AnimationState.END_SPINNING || animationState == AnimationState.END_SPINNING_START_ANIMATING) {
            canvas.drawArc(circle, currentSpinnerDegreeValue - 90, spinningBarLengthCurrent, false, barPaint);
        }
        canvas.drawArc(circle, -90, 360 * Math.max(0f, Math.min(currentValue, maxValue)) / maxValue, false, barPaint);
    }
}
