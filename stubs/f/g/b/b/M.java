package f.g.b.b;

// Stand-in for ExoPlayer's PlaybackParameters (only named in listener signatures).
public class M {
}
