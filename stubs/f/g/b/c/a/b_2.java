// Stand-in for Google Mobile Ads' AdListener: closed a(), failed a(int), left c(), loaded d(), opened e().
package f.g.b.c.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
