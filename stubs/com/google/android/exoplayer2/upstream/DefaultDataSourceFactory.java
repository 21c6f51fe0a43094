// Stand-in for ExoPlayer's DefaultDataSourceFactory (the host reads local media itself).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
