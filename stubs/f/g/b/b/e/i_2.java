// Stand-in for ExoPlayer's ExtractorsFactory.
package f.g.b.b.e;

public interface i_2 {
}
