// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (the host reads remote media itself).
package f.g.b.b.l;

public class s {
    public s(String userAgent, C transferListener) {
    }
}
