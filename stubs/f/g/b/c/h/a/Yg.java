package f.g.b.c.h.a;

// Stand-in for Google Mobile Ads' reward item; no reward is ever given.

public interface Yg {
}
