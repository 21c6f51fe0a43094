// Stand-in for ExoPlayer's TrackGroupArray (only named in listener signatures).
package f.g.b.b.h;

public class D {
}
