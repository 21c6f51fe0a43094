// Stand-in for ExoPlayer's MediaSource: the player reads the media's Uri from it.
package f.g.b.b.h;

import android.net.Uri;

public interface r {
    Uri getUri();
}
