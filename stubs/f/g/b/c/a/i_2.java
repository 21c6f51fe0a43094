// Stand-in for Google Mobile Ads' MobileAds initialisation: logs the app id, contacts nothing.
package f.g.b.c.a;

import android.content.Context;
import android.util.Log;

public class i_2 {
    public static void a(Context context, String appId) {
        Log.i("Ads", "MobileAds stand-in initialised for " + appId);
    }
}
