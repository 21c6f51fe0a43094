package f.g.b.b.e;

// Stand-in for ExoPlayer's DefaultExtractorsFactory.
public class e_2 implements i_2 {
}
