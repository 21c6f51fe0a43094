// Stand-in for the OneSignal SDK: init keeps its settings and opened handler, the id is a local one, and push payloads are handed in on this machine through receive().
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static class Builder {
        public final Context context;
        public NotificationOpenedHandler openedHandler;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * The option is ignored in this stub, unlike the OneSignal SDK, where it sets how a
         * notification that arrives while the app is in the foreground is shown.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        /**
         * Ignored in this stub, unlike the SDK, which unsubscribes the device while the user has
         * notifications turned off.
         */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public void init() {
            settings = this;
            if (idsHandler != null) {
                idsHandler.idsAvailable(userId(context), null);
                idsHandler = null;
            }
        }
    }

    public static Builder settings;
    private static IdsAvailableHandler idsHandler;

    public static Builder startInit(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
        if (settings == null) {
            idsHandler = handler;
        } else {
            handler.idsAvailable(userId(settings.context), null);
        }
    }

    /** Hands in a push payload ({"title", "message", "data": {...}}) as the SDK's receiver would; opened, the notification already shown goes to the opened handler. */
    public static void receive(Context context, String json, boolean opened) throws JSONException {
        OSNotificationPayload payload = new OSNotificationPayload(new JSONObject(json));
        if (!opened) {
            NotificationExtenderService.process(context, payload);
        } else if (settings != null && settings.openedHandler != null) {
            settings.openedHandler.notificationOpened(new OSNotificationOpenResult(new OSNotification(payload)));
        }
    }

    /**
     * The id is a random UUID kept in this app's preferences, not a player id from OneSignal's
     * servers.
     */
    private static String userId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("onesignal_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }
}
