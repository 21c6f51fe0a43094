// Stand-in for Google Mobile Ads' internal wrapper of a native ad loaded listener.
package f.g.b.c.h.a;

import f.g.b.c.a.b.j_2;

public class nb {
    public final j_2.b_2 a;

    public nb(j_2.b_2 listener) {
        a = listener;
    }
}
