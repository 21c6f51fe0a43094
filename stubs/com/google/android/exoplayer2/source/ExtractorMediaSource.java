// Stand-in for ExoPlayer's ExtractorMediaSource: holds the media's Uri (the host reads the media itself).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public class ExtractorMediaSource implements MediaSource {
    public final Uri uri;

    public ExtractorMediaSource(Uri uri, Object dataSourceFactory, ExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        // Only the Uri is kept; the factories, handler and listener are ignored.
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        // getUri exists only here; the library's MediaSource has no such method.
        return uri;
    }
}
