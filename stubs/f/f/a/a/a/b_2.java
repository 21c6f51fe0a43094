package f.f.a.a.a;

// Stand-in for FFmpeg-Android's FFmpegNotSupportedException.
public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
