// Stand-in for Google Mobile Ads' rewarded-video request and its Builder: holds the test device ids.
package f.g.b.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<String> a;

    public c_2(List<String> testDevices) {
        a = testDevices;
    }

    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        public a_2 a(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public c_2 a() {
            return new c_2(testDevices);
        }
    }
}
