package f.g.b.b;

// Stand-in for ExoPlayer's ExoPlaybackException (only named in listener signatures).
public class v extends Exception {
}
