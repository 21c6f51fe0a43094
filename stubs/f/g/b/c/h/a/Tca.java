// Stand-in for Google Mobile Ads' internal settings manager: hands out rewarded video ads.
package f.g.b.c.h.a;

import android.content.Context;

import f.g.b.c.a.h.b_2;

public class Tca {
    private static final Tca instance = new Tca();

    public static Tca a() {
        return instance;
    }

    public b_2 a(Context context) {
        return new ah();
    }
}
