// Stand-in for FFmpeg-Android's FFmpegCommandAlreadyRunningException.
package f.f.a.a.a;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
