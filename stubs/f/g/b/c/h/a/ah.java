// Stand-in for Google Mobile Ads' rewarded video ad: every load answers no fill (error 3); it never loads, so nothing is shown or paid.
package f.g.b.c.h.a;

import android.os.Handler;
import android.os.Looper;

import f.g.b.c.a.h.b_2;
import f.g.b.c.a.h.c_2;

public class ah implements b_2 {
    private c_2 listener;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }

    public void a(String adUnitId, com.google.android.gms.ads.doubleclick.PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(3);
            }
        });
    }
}
