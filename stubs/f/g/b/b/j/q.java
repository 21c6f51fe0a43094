// Stand-in for ExoPlayer's TrackSelector.
package f.g.b.b.j;

public abstract class q {
}
