/*
 * Turns a millisecond count into clock text, dropping any fraction of a second.
 */
package app.effects;

import java.util.Locale;

public class TimeFormatter {

    /**
     * Milliseconds as mm:ss, or hh:mm:ss from one hour on. For example, 75500 gives "01:15".
     */
    public static String format(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        // Example: 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, giving
        // "01:02:05".
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
