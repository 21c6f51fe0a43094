// Stand-in for OneSignal's OSNotification: a holds the payload.
package f.i;

public class Ca {
    public final Fa a;

    public Ca(Fa payload) {
        a = payload;
    }
}
