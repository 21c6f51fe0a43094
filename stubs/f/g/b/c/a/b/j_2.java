// Stand-in for Google Mobile Ads' UnifiedNativeAd and its loaded listener; no ad is ever delivered.
package f.g.b.c.a.b;

public abstract class j_2 {
    public interface b_2 {
        void a(j_2 nativeAd);
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();
}
