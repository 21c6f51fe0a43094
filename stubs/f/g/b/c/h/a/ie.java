package f.g.b.c.h.a;

// Stand-in for Google Mobile Ads' internal mediation adapter creator: empty.

public class ie {
}
