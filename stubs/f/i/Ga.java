package f.i;

// Stand-in for OneSignal's notification received result: a is the payload received.

public class Ga {
    public final Fa a;

    public Ga(Fa payload) {
        a = payload;
    }
}
