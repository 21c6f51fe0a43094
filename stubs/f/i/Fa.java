// Stand-in for OneSignal's notification payload: title d, body e, additional data f, from the keys title, message, data.
package f.i;

import org.json.JSONObject;

public class Fa {
    public final String d;
    public final String e;
    public final JSONObject f;

    public Fa(JSONObject json) {
        d = json.optString("title", null);
        e = json.optString("message", null);
        f = json.optJSONObject("data");
    }
}
