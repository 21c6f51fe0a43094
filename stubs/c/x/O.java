// Stand-in for static helpers of shrunk libraries merged into one class: null checks, ExoPlayer's player factory.
package c.x;

import android.content.Context;

import f.g.b.b.X;
import f.g.b.b.j.q;

public final class O {
    public static X a(Context context, q trackSelector) {
        return new X(context, trackSelector);
    }
}
