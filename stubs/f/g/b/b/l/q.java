package f.g.b.b.l;

import android.content.Context;

// Stand-in for ExoPlayer's DefaultDataSourceFactory (the host reads local media itself).
public class q {
    public q(Context context, String userAgent) {
    }
}
