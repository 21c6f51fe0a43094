// Stand-in for ExoPlayer's ExtractorMediaSource: holds the media's Uri (the host reads the media itself).
package f.g.b.b.h;

import android.net.Uri;
import android.os.Handler;

import f.g.b.b.e.i_2;

public class o implements r {
    public final Uri uri;

    public o(Uri uri, Object dataSourceFactory, i_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
