// Stand-in for ExoPlayer's BandwidthMeter, which the app implements.
package f.g.b.b.l;

import android.os.Handler;

public interface f_2 {
    void a(Handler eventHandler, a_2 eventListener);

    void a(a_2 eventListener);

    C a();

    interface a_2 {
    }
}
