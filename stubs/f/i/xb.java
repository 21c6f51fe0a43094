// Stand-in for the OneSignal SDK: init keeps its settings and opened handler, the id is a local one, and push payloads are handed in on this machine through receive().
package f.i;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class xb {
    public enum k_2 { Notification }

    public interface i_2 {
        void a(Ea result);
    }

    public interface e_2 {
        void a(String userId, String registrationId);
    }

    public static class b_2 {
        public final Context context;
        public i_2 openedHandler;

        b_2(Context context) {
            this.context = context;
        }

        public b_2 a(k_2 option) {
            return this;
        }

        public b_2 a(boolean unsubscribe) {
            return this;
        }

        public b_2 a(i_2 handler) {
            openedHandler = handler;
            return this;
        }

        public void a() {
            settings = this;
            if (idsHandler != null) {
                idsHandler.a(userId(context), null);
                idsHandler = null;
            }
        }
    }

    public static b_2 settings;
    private static e_2 idsHandler;

    public static b_2 f(Context context) {
        return new b_2(context.getApplicationContext());
    }

    public static void a(e_2 handler) {
        if (settings == null) {
            idsHandler = handler;
        } else {
            handler.a(userId(settings.context), null);
        }
    }

    /** Hands in a push payload ({"title", "message", "data": {...}}) as the SDK's receiver would; opened, the notification already shown goes to the opened handler. */
    public static void receive(Context context, String json, boolean opened) throws JSONException {
        Fa payload = new Fa(new JSONObject(json));
        if (!opened) {
            T.process(context, payload);
        } else if (settings != null && settings.openedHandler != null) {
            settings.openedHandler.a(new Ea(new Ca(payload)));
        }
    }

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
