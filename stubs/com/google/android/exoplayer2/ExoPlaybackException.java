// Stand-in for ExoPlayer's ExoPlaybackException (only named in listener signatures).
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
