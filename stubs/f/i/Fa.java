// Stand-in for OneSignal's notification payload: title d, body e, additional data f.
package f.i;

import org.json.JSONException;
import org.json.JSONObject;

public class Fa {
    public final String d;
    public final String e;
    public final JSONObject f;

    public Fa(JSONObject json) throws JSONException {
        d = json.optString("title", null);
        e = json.optString("alert", null);
        f = new JSONObject(json.optString("custom", "{}")).optJSONObject("a");
    }
}
