// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (the host reads remote media itself).
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory {
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener transferListener) {
    }
}
