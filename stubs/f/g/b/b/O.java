// Stand-in for ExoPlayer's Player: only its EventListener b_2 is used.
package f.g.b.b;

import f.g.b.b.h.D;
import f.g.b.b.j.n;

public interface O {
    interface b_2 {
        void a(Z timeline, Object manifest, int reason);

        void a(D trackGroups, n trackSelections);

        void a(boolean isLoading);

        void a(boolean playWhenReady, int playbackState);

        void a(int reason);

        void b();

        void b(int repeatMode);

        void b(boolean shuffleModeEnabled);

        void a(v error);

        void a(M playbackParameters);
    }
}
