package f.g.b.c.a.h;

// Stand-in for Google Mobile Ads' RewardedVideoAd type; its one implementation is f.g.b.c.h.a.ah.

public interface b_2 {
}
