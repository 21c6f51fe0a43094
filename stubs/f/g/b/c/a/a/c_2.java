// Stand-in for Google Mobile Ads' rewarded-video request and its Builder: the test device ids are taken and not kept.
package f.g.b.c.a.a;

public class c_2 {
    public static class a_2 {
        public void a(String testDevice) {
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
