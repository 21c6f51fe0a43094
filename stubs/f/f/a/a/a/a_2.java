package f.f.a.a.a;

// Stand-in for FFmpeg-Android's FFmpegCommandAlreadyRunningException.
public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
