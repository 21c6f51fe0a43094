package f.g.b.b.h;

// Stand-in for ExoPlayer's TrackGroupArray (only named in listener signatures).
public class D {
}
