// Stand-in for Google Mobile Ads' internal mediation adapter creator: empty.
package f.g.b.c.h.a;

public class ie {
}
