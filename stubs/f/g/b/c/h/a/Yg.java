// Stand-in for Google Mobile Ads' reward item; no reward is ever given.
package f.g.b.c.h.a;

public interface Yg {
}
