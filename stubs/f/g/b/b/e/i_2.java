package f.g.b.b.e;

// Stand-in for ExoPlayer's ExtractorsFactory.
public interface i_2 {
}
