// Stand-in for ExoPlayer's AdaptiveTrackSelection: only its Factory c_3 is used.
package f.g.b.b.j;

import f.g.b.b.l.f_2;

public class c_2 {
    public static class c_3 {
        public c_3(f_2 bandwidthMeter) {
        }
    }
}
