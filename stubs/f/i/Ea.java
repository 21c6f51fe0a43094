// Stand-in for OneSignal's notification opened result: a is the notification opened.
package f.i;

public class Ea {
    public final Ca a;

    public Ea(Ca notification) {
        a = notification;
    }
}
