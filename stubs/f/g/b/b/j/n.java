package f.g.b.b.j;

// Stand-in for ExoPlayer's TrackSelectionArray (only named in listener signatures).
public class n {
}
