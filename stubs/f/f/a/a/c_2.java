// Stand-in for FFmpeg-Android's ExecuteBinaryResponseHandler: p() start, b(line) progress, c(output) success,
// a(output) failure, a() finish.
package f.f.a.a;

public class c_2 {
    public void p() {
    }

    public void b(String line) {
    }

    public void c(String output) {
    }

    public void a(String output) {
    }

    public void a() {
    }
}
