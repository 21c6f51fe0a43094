// Stand-in for ExoPlayer's DefaultExtractorsFactory.
package f.g.b.b.e;

public class e_2 implements i_2 {
}
