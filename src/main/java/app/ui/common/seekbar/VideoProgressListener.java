/*
 * Has one abstract method, so a lambda can implement the listener.
 */
package app.ui.common.seekbar;

/**
 * Told how much of the chosen range has been played or buffered, in percent.
 */
public interface VideoProgressListener {
    void setBufferProgress(int percentStart, int percentEnd, float bufferLength);
}
