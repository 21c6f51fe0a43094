/*
 * Has one abstract method, so a lambda can serve as the listener.
 */
package circleprogress.animation;

/**
 * Told by CircleProgressHandler each time the view's animation state changes.
 */
public interface AnimationStateChangedListener {
    void onAnimationStateChanged(AnimationState state);
}
