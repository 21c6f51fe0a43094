// Stand-in for OneSignal's notification received result: a is the payload received.
package f.i;

public class Ga {
    public final Fa a;

    public Ga(Fa payload) {
        a = payload;
    }
}
