package f.g.b.b.h;

import android.net.Uri;

// Stand-in for ExoPlayer's MediaSource: the player reads the media's Uri from it.
public interface r {
    Uri getUri();
}
