// Stand-in for ExoPlayer's DefaultTrackSelector (the plain player has one track and selects nothing).
package f.g.b.b.j;

public class f_2 extends q {
    public f_2(c_2.c_3 trackSelectionFactory) {
    }
}
