// Stand-in for OneSignal's OSNotificationDisplayedResult: androidNotificationId is the Android notification id.
package com.onesignal;

public class OSNotificationDisplayedResult {
    public final int androidNotificationId;

    public OSNotificationDisplayedResult(int notificationId) {
        androidNotificationId = notificationId;
    }
}
