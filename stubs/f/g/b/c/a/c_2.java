// Stand-in for Google Mobile Ads' AdLoader: every load answers no fill (error 3) to the loader's AdListener.
package f.g.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import f.g.b.c.h.a.Vba;

public class c_2 {
    private final Vba loader;

    public c_2(Context context, Vba loader) {
        this.loader = loader;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.b != null) {
                loader.b.a.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
