// Stand-in for OneSignal's NotificationExtenderService: the app's subclass (found by its "com.onesignal.NotificationExtender" filter) processes each payload; displayNotification(OverrideSettings) posts the notification.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.util.List;
import java.util.Random;

public abstract class NotificationExtenderService extends Service {
    private static final String CHANNEL = "onesignal_stand_in";
    private OSNotificationPayload payload;

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    /** Returns false to have the default notification shown. */
    public abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    public OSNotificationDisplayedResult displayNotification(OverrideSettings overrideSettings) {
        return display(this, payload, overrideSettings);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static void process(Context context, OSNotificationPayload payload) {
        NotificationExtenderService extender = find(context);
        if (extender == null) {
            display(context, payload, null);
            return;
        }
        // The service is built by reflection and given a base context here; the system never
        // starts it, so its onCreate does not run and the subclass must not rely on it.
        extender.attachBaseContext(context.getApplicationContext());
        extender.payload = payload;
        if (!extender.onNotificationProcessing(new OSNotificationReceivedResult(payload))) {
            display(context, payload, null);
        }
    }

    private static NotificationExtenderService find(Context context) {
        Intent intent = new Intent("com.onesignal.NotificationExtender").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return null;
        }
        try {
            // Only the first matching service is used.
            return (NotificationExtenderService) Class.forName(services.get(0).serviceInfo.name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    private static OSNotificationDisplayedResult display(Context context, OSNotificationPayload payload, OverrideSettings overrideSettings) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getResources().getIdentifier("ic_stat_onesignal_default", "drawable", context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
                .setContentTitle(payload.title)
                .setContentText(payload.body)
                .setAutoCancel(true);
        if (overrideSettings != null && overrideSettings.extender != null) {
            builder = overrideSettings.extender.extend(builder);
        }
        OSNotificationDisplayedResult result = new OSNotificationDisplayedResult(new Random().nextInt(Integer.MAX_VALUE));
        manager.notify(result.androidNotificationId, builder.build());
        return result;
    }
}
