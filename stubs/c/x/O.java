// Stand-in for static helpers of shrunk libraries merged into one class: null checks, ExoPlayer's player factory.
package c.x;

import android.content.Context;

import f.g.b.b.X;
import f.g.b.b.j.q;

public final class O {
    public static void b(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static X a(Context context, q trackSelector) {
        return new X(context, trackSelector);
    }
}
