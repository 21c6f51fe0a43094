// Stand-in for ExoPlayer's PlaybackParameters (only named in listener signatures).
package f.g.b.b;

public class M {
}
