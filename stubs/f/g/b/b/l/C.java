// Stand-in for ExoPlayer's TransferListener.
package f.g.b.b.l;

public interface C {
}
