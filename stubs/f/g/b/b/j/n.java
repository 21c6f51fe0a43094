// Stand-in for ExoPlayer's TrackSelectionArray (only named in listener signatures).
package f.g.b.b.j;

public class n {
}
