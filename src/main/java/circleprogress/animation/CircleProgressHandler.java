package circleprogress.animation;

import android.animation.TimeInterpolator;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import at.grabner.circleprogress.CircleProgressView;

import java.lang.ref.WeakReference;

/**
 * Runs the animation for the CircleProgressView, switching on the state held in
 * view.animationState. Frames arrive as reposted messages on the main looper.
 */
public class CircleProgressHandler extends Handler {
    public final WeakReference<CircleProgressView> viewRef;

    public TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public TimeInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
    public long animStartTime;
    public long valueAnimStartTime;
    public double animDuration;
    public float startSweep;
    public long lastFrameTime = 0;

    public CircleProgressHandler(CircleProgressView owner) {
        super(owner.getContext().getMainLooper());
        // The view is held weakly so queued messages do not keep it alive. Once it is collected,
        // messages are dropped.
        viewRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        // Get the enclosing circle.
        CircleProgressView view = viewRef.get();
        if (view == null) {
            return;
        }

        // msg.what must be a valid AnimationMessage ordinal, otherwise the values() lookup throws.
        AnimationMessage message = AnimationMessage.values()[msg.what];

        if (message == AnimationMessage.TICK) {
            // Queued ticks are cleared so only one frame loop runs. Without this, each repost
            // would add a parallel chain and speed up the animation.
            removeMessages(AnimationMessage.TICK.ordinal());
        }

        // Keep track of frame time to start the next one with the correct delay.
        lastFrameTime = SystemClock.uptimeMillis();

        // messages are dispatched by their AnimationMessage
        switch (view.animationState) {
            case IDLE:
                switch (message) {
                    case START_SPINNING:
                        startSpinning(view);
                        break;

                    case STOP_SPINNING:
                        // ignore
                        break;

                    case SET_VALUE:
                        applyIdleValue(msg, view);
                        break;

                    case SET_VALUE_ANIMATED:
                        // msg.obj must be a float[] with at least two entries: [0] goes to
                        // valueFrom and [1] to valueTo.
                        float[] parms = (float[]) msg.obj;
                        view.valueFrom = parms[0];
                        view.valueTo = parms[1];
                        valueAnimStartTime = System.currentTimeMillis();

                        view.animationState = AnimationState.ANIMATING;
                        if (view.animationStateChangedListener != null) {
                            view.animationStateChangedListener.onAnimationStateChanged(view.animationState);
                        }

                        // The delay is one frame period frameDelayMillis minus the time spent since
                        // this message started. For example, 10 ms frames with 3 ms elapsed gives 7 ms. A negative
                        // delay is posted at once.
                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;

                    case TICK:
                        // In IDLE the frame step reposts nothing, so the tick loop ends here.
                        removeMessages(AnimationMessage.TICK.ordinal());
                        break;
                }
                break;

            case SPINNING:
                switch (message) {
                    case START_SPINNING:
                        // ignore
                        break;

                    case STOP_SPINNING:
                        view.animationState = AnimationState.END_SPINNING;
                        // Takes the current bar length as startSweep, so the wind-down starts
                        // from where the spin is now.
                        updateSpinTiming(view);
                        if (view.animationStateChangedListener != null) {
                            view.animationStateChangedListener.onAnimationStateChanged(view.animationState);
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;

                    case SET_VALUE:
                        applyIdleValue(msg, view);
                        break;

                    case SET_VALUE_ANIMATED:
                        startAnimatingAfterSpin(view, msg);
                        break;

                    case TICK:
                        float lengthDelta = view.spinningBarLengthCurrent - view.spinningBarLengthOrig;
                        double timeSpin = System.currentTimeMillis() - animStartTime;
                        float swipeProgress = (float) (timeSpin / animDuration); // interpolator between 0.0f and 1.0f
                        if (swipeProgress > 1.0f) {
                            swipeProgress = 1.0f;
                        }

                        float interpolatedValue = decelerateInterpolator.getInterpolation(swipeProgress);

                        // move the bar length towards its original length
                        if (Math.abs(lengthDelta) < 1.0f) {
                            // A gap under 1 snaps straight to the original length instead of easing
                            // further.
                            view.spinningBarLengthCurrent = view.spinningBarLengthOrig;
                        } else if (view.spinningBarLengthCurrent < view.spinningBarLengthOrig) {
                            view.spinningBarLengthCurrent = (view.spinningBarLengthOrig - startSweep) * interpolatedValue + startSweep;
                        } else {
                            // For example, startSweep 100, original length 40 and eased 0.5 give a
                            // length of 100 - 60 * 0.5 = 70.
                            view.spinningBarLengthCurrent = startSweep - (startSweep - view.spinningBarLengthOrig) * interpolatedValue;
                        }

                        view.currentSpinnerDegreeValue += view.spinSpeed;
                        // The spinner angle wraps to 0 once it passes 360.
                        if (view.currentSpinnerDegreeValue > 360.0f) {
                            view.currentSpinnerDegreeValue = 0.0f;
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
                        view.invalidate(); // refresh
                        break;
                }
                break;

            case END_SPINNING:
                switch (message) {
                    case START_SPINNING:
                        view.animationState = AnimationState.SPINNING;
                        if (view.animationStateChangedListener != null) {
                            view.animationStateChangedListener.onAnimationStateChanged(view.animationState);
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;

                    case STOP_SPINNING:
                        // ignore
                        break;

                    case SET_VALUE:
                        applyIdleValue(msg, view);
                        break;

                    case SET_VALUE_ANIMATED:
                        startAnimatingAfterSpin(view, msg);
                        break;

                    case TICK:
                        double timeSpin = System.currentTimeMillis() - animStartTime;
                        float swipeProgress = (float) (timeSpin / animDuration);
                        if (swipeProgress > 1.0f) {
                            swipeProgress = 1.0f;
                        }

                        // The bar length eases from startSweep down to 0. Below 0.01 the state
                        // goes IDLE, and the tick posted below then ends the loop there.
                        view.spinningBarLengthCurrent = startSweep * (1 - decelerateInterpolator.getInterpolation(swipeProgress));
                        view.currentSpinnerDegreeValue += view.spinSpeed; // still rotate
                        if (view.spinningBarLengthCurrent < 0.01f) {
                            view.animationState = AnimationState.IDLE;
                            if (view.animationStateChangedListener != null) {
                                view.animationStateChangedListener.onAnimationStateChanged(view.animationState);
                            }
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
                        view.invalidate(); // refresh
                        break;
                }
                break;

            case END_SPINNING_START_ANIMATING:
                switch (message) {
                    case START_SPINNING:
                        // drawArcWhileSpinning is cleared so a later pass through
                        // END_SPINNING_START_ANIMATING starts with the spin phase again.
                        view.drawArcWhileSpinning = false;
                        startSpinning(view);
                        break;

                    case STOP_SPINNING:
                        // ignore
                        break;

                    case SET_VALUE:
                        view.drawArcWhileSpinning = false;

                        applyIdleValue(msg, view);
                        break;

                    case SET_VALUE_ANIMATED:
                        view.valueFrom = 0.0f;
                        view.valueTo = ((float[]) msg.obj)[1];
                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;

                    case TICK:
                        // While drawArcWhileSpinning is false, the bar only shrinks while it is
                        // above its original length.
                        if (!view.drawArcWhileSpinning && view.spinningBarLengthCurrent > view.spinningBarLengthOrig) {
                            double timeSpin = System.currentTimeMillis() - animStartTime;
                            float swipeProgress = (float) (timeSpin / animDuration);
                            if (swipeProgress > 1.0f) {
                                swipeProgress = 1.0f;
                            }

                            view.spinningBarLengthCurrent = startSweep * (1 - decelerateInterpolator.getInterpolation(swipeProgress));
                        }

                        view.currentSpinnerDegreeValue += view.spinSpeed;

                        // after a full turn, stop spinning and start animating the value
                        if (view.currentSpinnerDegreeValue > 360.0f && !view.drawArcWhileSpinning) {
                            valueAnimStartTime = System.currentTimeMillis();

                            // drawArcWhileSpinning latches, so this block runs once per pass and restarts both the
                            // value timer and the spin timing.
                            view.drawArcWhileSpinning = true;

                            updateSpinTiming(view);
                            if (view.animationStateChangedListener != null) {
                                view.animationStateChangedListener.onAnimationStateChanged(AnimationState.START_ANIMATING_AFTER_SPINNING);
                            }
                        }

                        if (view.drawArcWhileSpinning) {
                            // From here the spinner angle is held at 360 while currentValue advances
                            // toward valueTo and the bar shrinks.
                            view.currentSpinnerDegreeValue = 360.0f;
                            view.spinningBarLengthCurrent -= view.spinSpeed;

                            advanceAnimation(view);

                            double timeSpin = System.currentTimeMillis() - animStartTime;
                            float swipeProgress = (float) (timeSpin / animDuration);
                            if (swipeProgress > 1.0f) {
                                swipeProgress = 1.0f;
                            }

                            view.spinningBarLengthCurrent = startSweep * (1 - decelerateInterpolator.getInterpolation(swipeProgress));
                        }

                        // Below 0.1 the spin has wound down, so the state switches to ANIMATING
                        // and the bar is restored to its original length.
                        if (view.spinningBarLengthCurrent < 0.1) {
                            view.animationState = AnimationState.ANIMATING;
                            if (view.animationStateChangedListener != null) {
                                view.animationStateChangedListener.onAnimationStateChanged(view.animationState);
                            }
                            view.invalidate(); // refresh

                            view.drawArcWhileSpinning = false;
                            view.spinningBarLengthCurrent = view.spinningBarLengthOrig; // reset for the next spin
                        } else {
                            view.invalidate(); // refresh
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;
                }
                break;

            case ANIMATING:
                switch (message) {
                    case START_SPINNING:
                        startSpinning(view);
                        break;

                    case STOP_SPINNING:
                        // ignore
                        break;

                    case SET_VALUE:
                        applyIdleValue(msg, view);
                        break;

                    case SET_VALUE_ANIMATED:
                        valueAnimStartTime = System.currentTimeMillis();
                        // A new target mid-animation starts from currentValue with a fresh timer.
                        // No tick is posted, because ANIMATING keeps reposting on its own.
                        view.valueFrom = view.currentValue;
                        view.valueTo = ((float[]) msg.obj)[1];
                        break;

                    case TICK:
                        // On completion currentValue is pinned exactly to valueTo. The tick still
                        // posted below lands in IDLE and ends the loop.
                        if (advanceAnimation(view)) {
                            view.animationState = AnimationState.IDLE;
                            if (view.animationStateChangedListener != null) {
                                view.animationStateChangedListener.onAnimationStateChanged(view.animationState);
                            }
                            view.currentValue = view.valueTo;
                        }
                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
                        view.invalidate(); // refresh
                        break;
                }
                break;
        }
    }

    /**
     * Jumps straight to the value in msg.obj[0] without animating, and the previous valueTo goes to
     * valueFrom.
     * Any running tick loop stops at its next frame, since IDLE does not repost.
     */
    public final void applyIdleValue(Message msg, CircleProgressView view) {
        view.valueFrom = view.valueTo;
        view.valueTo = ((float[]) msg.obj)[0];
        view.currentValue = view.valueTo;

        view.animationState = AnimationState.IDLE;
        if (view.animationStateChangedListener != null) {
            view.animationStateChangedListener.onAnimationStateChanged(view.animationState);
        }

        view.invalidate(); // refresh
    }

    public final void startAnimatingAfterSpin(CircleProgressView view, Message msg) {
        view.animationState = AnimationState.END_SPINNING_START_ANIMATING;
        if (view.animationStateChangedListener != null) {
            view.animationStateChangedListener.onAnimationStateChanged(view.animationState);
        }

        view.valueFrom = 0.0f;
        view.valueTo = ((float[]) msg.obj)[1];

        animStartTime = System.currentTimeMillis();

        startSweep = view.spinningBarLengthCurrent;
        //call next frame
        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
    }

    /**
     * Eases currentValue from valueFrom to valueTo over animationDuration ms counted from
     * valueAnimStartTime, and returns true once that time has passed. For example, from 0 to 80 the
     * halfway point gives 40, since the interpolator maps 0.5 to 0.5.
     */
    public final boolean advanceAnimation(CircleProgressView view) {
        double timeSpin = System.currentTimeMillis() - valueAnimStartTime;
        float swipeProgress = (float) (timeSpin / view.animationDuration); // interpolator between 0.0f and 1.0f
        if (swipeProgress > 1.0f) {
            swipeProgress = 1.0f;
        }

        float interpolatedValue = accelerateInterpolator.getInterpolation(swipeProgress);

        view.currentValue = (view.valueTo - view.valueFrom) * interpolatedValue + view.valueFrom;

        return swipeProgress >= 1.0f;
    }

    public final void startSpinning(CircleProgressView view) {
        view.animationState = AnimationState.SPINNING;

        if (view.animationStateChangedListener != null) {
            view.animationStateChangedListener.onAnimationStateChanged(view.animationState);
        }

        // The bar length and the spinner angle both start at 360 / maxValue * currentValue, the
        // current value scaled to a 360 range.
        view.spinningBarLengthCurrent = 360 / view.maxValue * view.currentValue;
        view.currentSpinnerDegreeValue = 360 / view.maxValue * view.currentValue;
        animStartTime = System.currentTimeMillis();

        startSweep = view.spinningBarLengthCurrent;
        // This is spinningBarLengthOrig / spinSpeed frames of frameDelayMillis each, doubled: 42,
        // 2 and 10 give 420 ms.
        animDuration = view.spinningBarLengthOrig / view.spinSpeed * view.frameDelayMillis * 2f;

        //call next frame
        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.frameDelayMillis - (SystemClock.uptimeMillis() - lastFrameTime));
    }

    public final void updateSpinTiming(CircleProgressView view) {
        // Same rule as startSpinning but taken from the current bar length, so a shorter sweep
        // winds down sooner.
        animDuration = view.spinningBarLengthCurrent / view.spinSpeed * view.frameDelayMillis * 2f;
        animStartTime = System.currentTimeMillis();

        startSweep = view.spinningBarLengthCurrent;
    }
}
