package f.g.b.c.a;

// Stand-in for Google Mobile Ads' AdListener: closed a(), failed a(int), left c(), loaded d(), opened e().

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
