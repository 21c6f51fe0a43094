package f.i;

// Stand-in for OneSignal's OSNotification: a holds the payload.

public class Ca {
    public final Fa a;

    public Ca(Fa payload) {
        a = payload;
    }
}
