package f.g.b.b;

// Stand-in for ExoPlayer's Timeline (only named in listener signatures).
public class Z {
}
