// Stand-in for OneSignal's notification displayed result: a is the Android notification id.
package f.i;

public class Da {
    public final int a;

    public Da(int notificationId) {
        a = notificationId;
    }
}
