// Stand-in for OneSignal's OSNotificationOpenResult: notification is the notification opened.
package com.onesignal;

public class OSNotificationOpenResult {
    public final OSNotification notification;

    public OSNotificationOpenResult(OSNotification notification) {
        this.notification = notification;
    }
}
