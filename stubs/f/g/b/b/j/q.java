package f.g.b.b.j;

// Stand-in for ExoPlayer's TrackSelector.
public abstract class q {
}
