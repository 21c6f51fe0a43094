// Stand-in for ExoPlayer's MediaSource: the player reads the media's Uri from it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
