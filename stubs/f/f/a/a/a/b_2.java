// Stand-in for FFmpeg-Android's FFmpegNotSupportedException.
package f.f.a.a.a;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
