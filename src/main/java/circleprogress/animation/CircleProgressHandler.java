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
 * Runs the animation for the CircleProgressView, switching on the state held in view.A. Frames
 * arrive as reposted messages on the main looper.
 */
public class CircleProgressHandler extends Handler {
    public final WeakReference<CircleProgressView> viewRef;

    public TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public TimeInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
    public long animStartTime;
    public long spinStartTime;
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

        // messages are dispatched by their ordinal in AnimationMessage
        switch (view.A) {
            case IDLE:
                switch (message.ordinal()) {
                    case 0:
                        startSpinning(view);
                        break;

                    case 1:
                        // ignore
                        break;

                    case 2:
                        applyIdleValue(msg, view);
                        break;

                    case 3:
                        // msg.obj must be a float[] with at least two entries: [0] goes to n and
                        // [1] to m.
                        float[] parms = (float[]) msg.obj;
                        view.n = parms[0];
                        view.m = parms[1];
                        spinStartTime = System.currentTimeMillis();

                        view.A = AnimationState.ANIMATING;
                        if (view.B != null) {
                            view.B.onAnimationStateChanged(view.A);
                        }

                        // The delay is one frame period x minus the time spent since this message
                        // started. For example, x = 10 with 3 ms elapsed gives 7 ms. A negative
                        // delay is posted at once.
                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;

                    case 4:
                        // In IDLE the frame step reposts nothing, so the tick loop ends here.
                        removeMessages(AnimationMessage.TICK.ordinal());
                        break;
                }
                break;

            case SPINNING:
                switch (message.ordinal()) {
                    case 0:
                        // ignore
                        break;

                    case 1:
                        view.A = AnimationState.END_SPINNING;
                        // Takes the current r as startSweep, so the wind-down starts from where
                        // the spin is now.
                        updateSpinTiming(view);
                        if (view.B != null) {
                            view.B.onAnimationStateChanged(view.A);
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;

                    case 2:
                        applyIdleValue(msg, view);
                        break;

                    case 3:
                        startAnimatingAfterSpin(view, msg);
                        break;

                    case 4:
                        float lengthDelta = view.r - view.s;
                        double timeSpin = System.currentTimeMillis() - animStartTime;
                        float swipeProgress = (float) (timeSpin / animDuration); // interpolator between 0.0f and 1.0f
                        if (swipeProgress > 1.0f) {
                            swipeProgress = 1.0f;
                        }

                        float interpolatedValue = decelerateInterpolator.getInterpolation(swipeProgress);

                        // move the bar length towards its original length
                        if (Math.abs(lengthDelta) < 1.0f) {
                            // A gap under 1 snaps straight to s instead of easing further.
                            view.r = view.s;
                        } else if (view.r < view.s) {
                            view.r = (view.s - startSweep) * interpolatedValue + startSweep;
                        } else {
                            // For example, startSweep 100, s 40 and eased 0.5 give r = 100 - 60 *
                            // 0.5 = 70.
                            view.r = startSweep - (startSweep - view.s) * interpolatedValue;
                        }

                        view.t += view.u;
                        // t wraps to 0 once it passes 360.
                        if (view.t > 360.0f) {
                            view.t = 0.0f;
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
                        view.invalidate(); // refresh
                        break;
                }
                break;

            case END_SPINNING:
                switch (message.ordinal()) {
                    case 0:
                        view.A = AnimationState.SPINNING;
                        if (view.B != null) {
                            view.B.onAnimationStateChanged(view.A);
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;

                    case 1:
                        // ignore
                        break;

                    case 2:
                        applyIdleValue(msg, view);
                        break;

                    case 3:
                        startAnimatingAfterSpin(view, msg);
                        break;

                    case 4:
                        double timeSpin = System.currentTimeMillis() - animStartTime;
                        float swipeProgress = (float) (timeSpin / animDuration);
                        if (swipeProgress > 1.0f) {
                            swipeProgress = 1.0f;
                        }

                        // r eases from startSweep down to 0. Below 0.01 the state goes IDLE, and
                        // the tick posted below then ends the loop there.
                        view.r = startSweep * (1 - decelerateInterpolator.getInterpolation(swipeProgress));
                        view.t += view.u; // still rotate
                        if (view.r < 0.01f) {
                            view.A = AnimationState.IDLE;
                            if (view.B != null) {
                                view.B.onAnimationStateChanged(view.A);
                            }
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
                        view.invalidate(); // refresh
                        break;
                }
                break;

            case END_SPINNING_START_ANIMATING:
                switch (message.ordinal()) {
                    case 0:
                        // y is cleared so a later pass through END_SPINNING_START_ANIMATING starts
                        // with the spin phase again.
                        view.y = false;
                        startSpinning(view);
                        break;

                    case 1:
                        // ignore
                        break;

                    case 2:
                        view.y = false;

                        applyIdleValue(msg, view);
                        break;

                    case 3:
                        view.n = 0.0f;
                        view.m = ((float[]) msg.obj)[1];
                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;

                    case 4:
                        // While y is false, r only shrinks when it is above s.
                        if (!view.y && view.r > view.s) {
                            double timeSpin = System.currentTimeMillis() - animStartTime;
                            float swipeProgress = (float) (timeSpin / animDuration);
                            if (swipeProgress > 1.0f) {
                                swipeProgress = 1.0f;
                            }

                            view.r = startSweep * (1 - decelerateInterpolator.getInterpolation(swipeProgress));
                        }

                        view.t += view.u;

                        // after a full turn, stop spinning and start animating the value
                        if (view.t > 360.0f && !view.y) {
                            spinStartTime = System.currentTimeMillis();

                            // y latches, so this block runs once per pass and restarts both the
                            // value timer and the spin timing.
                            view.y = true;

                            updateSpinTiming(view);
                            if (view.B != null) {
                                view.B.onAnimationStateChanged(AnimationState.START_ANIMATING_AFTER_SPINNING);
                            }
                        }

                        if (view.y) {
                            // From here t is held at 360 while l advances toward m and r shrinks.
                            view.t = 360.0f;
                            view.r -= view.u;

                            advanceAnimation(view);

                            double timeSpin = System.currentTimeMillis() - animStartTime;
                            float swipeProgress = (float) (timeSpin / animDuration);
                            if (swipeProgress > 1.0f) {
                                swipeProgress = 1.0f;
                            }

                            view.r = startSweep * (1 - decelerateInterpolator.getInterpolation(swipeProgress));
                        }

                        // Below 0.1 the spin has wound down, so the state switches to ANIMATING
                        // and r is restored to s.
                        if (view.r < 0.1) {
                            view.A = AnimationState.ANIMATING;
                            if (view.B != null) {
                                view.B.onAnimationStateChanged(view.A);
                            }
                            view.invalidate(); // refresh

                            view.y = false;
                            view.r = view.s; // reset for the next spin
                        } else {
                            view.invalidate(); // refresh
                        }

                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
                        break;
                }
                break;

            case ANIMATING:
                switch (message.ordinal()) {
                    case 0:
                        startSpinning(view);
                        break;

                    case 1:
                        // ignore
                        break;

                    case 2:
                        applyIdleValue(msg, view);
                        break;

                    case 3:
                        spinStartTime = System.currentTimeMillis();
                        // A new target mid-animation starts from the current l with a fresh timer.
                        // No tick is posted, because ANIMATING keeps reposting on its own.
                        view.n = view.l;
                        view.m = ((float[]) msg.obj)[1];
                        break;

                    case 4:
                        // On completion l is pinned exactly to m. The tick still posted below
                        // lands in IDLE and ends the loop.
                        if (advanceAnimation(view)) {
                            view.A = AnimationState.IDLE;
                            if (view.B != null) {
                                view.B.onAnimationStateChanged(view.A);
                            }
                            view.l = view.m;
                        }
                        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
                        view.invalidate(); // refresh
                        break;
                }
                break;
        }
    }

    /**
     * Jumps straight to the value in msg.obj[0] without animating, and the previous m goes to n.
     * Any running tick loop stops at its next frame, since IDLE does not repost.
     */
    public final void applyIdleValue(Message msg, CircleProgressView view) {
        view.n = view.m;
        view.m = ((float[]) msg.obj)[0];
        view.l = view.m;

        view.A = AnimationState.IDLE;
        if (view.B != null) {
            view.B.onAnimationStateChanged(view.A);
        }

        view.invalidate(); // refresh
    }

    public final void startAnimatingAfterSpin(CircleProgressView view, Message msg) {
        view.A = AnimationState.END_SPINNING_START_ANIMATING;
        if (view.B != null) {
            view.B.onAnimationStateChanged(view.A);
        }

        view.n = 0.0f;
        view.m = ((float[]) msg.obj)[1];

        animStartTime = System.currentTimeMillis();

        startSweep = view.r;
        //call next frame
        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
    }

    /**
     * Eases l from n to m over w ms counted from spinStartTime, and returns true once that time
     * has passed. For example, n 0 and m 80 at the halfway point give l 40, since the interpolator
     * maps 0.5 to 0.5.
     */
    public final boolean advanceAnimation(CircleProgressView view) {
        double timeSpin = System.currentTimeMillis() - spinStartTime;
        float swipeProgress = (float) (timeSpin / view.w); // interpolator between 0.0f and 1.0f
        if (swipeProgress > 1.0f) {
            swipeProgress = 1.0f;
        }

        float interpolatedValue = accelerateInterpolator.getInterpolation(swipeProgress);

        view.l = (view.m - view.n) * interpolatedValue + view.n;

        return swipeProgress >= 1.0f;
    }

    public final void startSpinning(CircleProgressView view) {
        view.A = AnimationState.SPINNING;

        if (view.B != null) {
            view.B.onAnimationStateChanged(view.A);
        }

        // r and t both start at 360 / o * l, the current value scaled to a 360 range.
        view.r = 360 / view.o * view.l;
        view.t = 360 / view.o * view.l;
        animStartTime = System.currentTimeMillis();

        startSweep = view.r;
        // This is s / u frames of x ms each, doubled: s 42, u 2 and x 10 give 420 ms.
        animDuration = view.s / view.u * view.x * 2f;

        //call next frame
        sendEmptyMessageDelayed(AnimationMessage.TICK.ordinal(), view.x - (SystemClock.uptimeMillis() - lastFrameTime));
    }

    public final void updateSpinTiming(CircleProgressView view) {
        // Same rule as startSpinning but taken from the current r, so a shorter sweep winds down
        // sooner.
        animDuration = view.r / view.u * view.x * 2f;
        animStartTime = System.currentTimeMillis();

        startSweep = view.r;
    }
}
