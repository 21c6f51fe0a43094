/*
 * Reordering these constants changes their ordinals, and so changes what every sent Message means.
 */
package circleprogress.animation;

/**
 * The messages CircleProgressHandler takes, sent by their ordinal as Message.what.
 */
public enum AnimationMessage {
    START_SPINNING,
    STOP_SPINNING,
    SET_VALUE,
    SET_VALUE_ANIMATED,
    TICK
}
