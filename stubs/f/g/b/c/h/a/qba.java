// Stand-in for Google Mobile Ads' internal wrapper of an AdListener.
package f.g.b.c.h.a;

import com.google.android.gms.ads.AdListener;

public class qba {
    public final AdListener a;

    public qba(AdListener listener) {
        a = listener;
    }
}
