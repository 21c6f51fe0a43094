// Stand-in for Google Mobile Ads' RewardedVideoAdListener: loaded o(), failed c(int), closed K(), rewarded a(Yg), and F/L/O/n.
package f.g.b.c.a.h;

import f.g.b.c.h.a.Yg;

public interface c_2 {
    void F();

    void K();

    void L();

    void O();

    void n();

    void o();

    void a(Yg reward);

    void c(int errorCode);
}
