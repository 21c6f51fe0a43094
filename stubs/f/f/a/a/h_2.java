// Stand-in for FFmpeg-Android's LoadBinaryResponseHandler: b() failure, c() success.
package f.f.a.a;

public class h_2 {
    public void b() {
    }

    public void c() {
    }
}
