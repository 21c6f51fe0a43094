// Stand-in for ExoPlayer's Timeline (only named in listener signatures).
package f.g.b.b;

public class Z {
}
