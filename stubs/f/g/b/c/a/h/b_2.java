// Stand-in for Google Mobile Ads' RewardedVideoAd type; its one implementation is f.g.b.c.h.a.ah.
package f.g.b.c.a.h;

public interface b_2 {
}
