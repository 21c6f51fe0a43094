// Stand-in for OneSignal's OSNotificationPayload: title, body and additionalData, from the keys title, message, data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public final String title;
    public final String body;
    public final JSONObject additionalData;

    public OSNotificationPayload(JSONObject json) {
        title = json.optString("title", null);
        body = json.optString("message", null);
        additionalData = json.optJSONObject("data");
    }
}
