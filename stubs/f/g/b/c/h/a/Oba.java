// Stand-in for Google Mobile Ads' internal client (Oba.a.c): makes native ad loader builders.
package f.g.b.c.h.a;

import android.content.Context;

public class Oba {
    public static final Oba a = new Oba();
    public final Oba c = this;

    public Vba a(Context context, String adUnitId, ie adapterCreator) {
        return new Vba();
    }
}
