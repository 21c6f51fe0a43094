// Stand-in for Google Mobile Ads' internal UnifiedNativeAd, whose c is the icon image.
package f.g.b.c.h.a;

import f.g.b.c.a.b.j_2;

public abstract class eb extends j_2 {
    public ia c;
}
