// Stand-in for Google Mobile Ads' InterstitialAd: every load answers no fill (error 3); it never loads, so nothing is shown.
package f.g.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class h_2 {
    public final a_2 a = new a_2();

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public static class a_2 {
        private b_2 listener;

        public void a(List<String> request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a(3);
                }
            });
        }

        public void c() {
        }
    }
}
