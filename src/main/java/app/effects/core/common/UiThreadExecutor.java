/*
 * Posts on the main looper with delayMs counted from the current uptime, so the delay does not
 * advance while the device is in deep sleep.
 */
package app.effects.core.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Posts work to the UI thread; the id is the token the post is filed under.
 */
public class UiThreadExecutor {

    public static void runTask(String id, Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postAtTime(runnable, id, SystemClock.uptimeMillis() + delayMs);
    }
}
