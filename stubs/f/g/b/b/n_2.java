// Stand-in for ExoPlayer's BasePlayer: only its listener holder a_2 is used.
package f.g.b.b;

import com.google.android.exoplayer2.Player;

public abstract class n_2 {
    public static final class a_2 {
        public final Player.EventListener a;

        public a_2(Player.EventListener listener) {
            a = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && ((a_2) other).a.equals(a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}
