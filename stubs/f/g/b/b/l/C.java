package f.g.b.b.l;

// Stand-in for ExoPlayer's TransferListener.
public interface C {
}
