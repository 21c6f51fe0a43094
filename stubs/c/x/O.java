// Stand-in for static helpers of shrunk libraries merged into one class: null checks, ExoPlayer's player factory, FFmpeg's process kill.
package c.x;

import android.content.Context;

import f.g.b.b.X;
import f.g.b.b.j.q;

public final class O {
    public static void a(Object value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
    }

    public static X a(Context context, q trackSelector) {
        return new X(context, trackSelector);
    }

    /** Destroys the process if it is still running; returns whether it did. */
    public static boolean a(Process process) {
        if (process == null || !process.isAlive()) return false;
        process.destroy();
        return true;
    }
}
