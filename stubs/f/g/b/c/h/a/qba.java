// Stand-in for Google Mobile Ads' internal wrapper of an AdListener.
package f.g.b.c.h.a;

import f.g.b.c.a.b_2;

public class qba {
    public final b_2 a;

    public qba(b_2 listener) {
        a = listener;
    }
}
