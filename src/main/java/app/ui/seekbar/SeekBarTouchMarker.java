/*
 * Empty interface declaring no members, so implementers take on no obligations.
 */
package app.ui.seekbar;

public interface SeekBarTouchMarker {
}
