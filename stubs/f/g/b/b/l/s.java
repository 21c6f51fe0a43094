package f.g.b.b.l;

// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (the host reads remote media itself).
public class s {
    public s(String userAgent, C transferListener) {
    }
}
