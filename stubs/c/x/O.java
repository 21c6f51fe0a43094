// Stand-in for static helpers of shrunk libraries merged into one class: null checks, FFmpeg's process kill.
package c.x;

public final class O {
    public static void a(Object value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
    }

    public static void b(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    /** Destroys the process if it is still running; returns whether it did. */
    public static boolean a(Process process) {
        if (process == null || !process.isAlive()) return false;
        process.destroy();
        return true;
    }
}
