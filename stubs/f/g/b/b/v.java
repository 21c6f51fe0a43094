// Stand-in for ExoPlayer's ExoPlaybackException (only named in listener signatures).
package f.g.b.b;

public class v extends Exception {
}
