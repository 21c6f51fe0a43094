package f.f.a.a;

// Stand-in for FFmpeg-Android's LoadBinaryResponseHandler: b() failure, c() success.
public class h_2 {
    public void b() {
    }

    public void c() {
    }
}
