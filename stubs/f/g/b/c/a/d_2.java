// Stand-in for Google Mobile Ads' AdRequest and its Builder: holds the test device ids.
package f.g.b.c.a;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<String> a;

    public d_2(List<String> testDevices) {
        a = testDevices;
    }

    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        public a_2 a(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public d_2 a() {
            return new d_2(testDevices);
        }
    }
}
