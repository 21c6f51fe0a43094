// Stand-in for ExoPlayer's DefaultDataSourceFactory (the host reads local media itself).
package f.g.b.b.l;

import android.content.Context;

public class q {
    public q(Context context, String userAgent) {
    }
}
