// Stand-in for ExoPlayer's TrackGroupArray (only named in listener signatures).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
