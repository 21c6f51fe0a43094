/*
 * Feeds JSON payloads to OneSignal.receive and reads the results through Robolectric's
 * NotificationManager and application shadows. In the first test the image is served by
 * BackendServer and the payload is received twice, first with false and then with true. Only one
 * notification may be posted, titled with the app name and showing the payload's title as the
 * big-picture title. The true call must also start VideoPlayActivity with the id and name from
 * "data", and back from it must lead to MainActivity with the clear-task flag. In the second test
 * the image path does not load, giving a plain notification with the payload's title and no
 * started activity.
 */
package com.zenvelin.effectsvideostatusmaker.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import com.onesignal.OneSignal;
import support.TestSupport;

/** Push: a payload is shown as a big-picture notification; opened, it leads to the effect's preview. */
@RunWith(RobolectricTestRunner.class)
public class OneSignalNotificationExtenderServiceTest {

    /**
     * Shared by both tests. posted() reads the shadow on every call, so it always shows the
     * current notifications.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void payloadShowsPictureAndOpensEffectPreview() throws Exception {
        int port = TestSupport.backend();
        // The image URL uses the port the backend returned, so the picture is fetched from
        // BackendServer.
        String json = "{\"title\":\"New: Neon Glow\",\"message\":\"Try it now\",\"data\":{"
                + "\"image\":\"http://localhost:" + port + "/media/neon_glow.jpg\",\"videoId\":\"e01\",\"videoName\":\"Neon Glow\"}}";
        OneSignal.receive(app, json, false);
        OneSignal.receive(app, json, true);
        // Two receive calls leave a single notification, so the second call does not post another.
        assertEquals(1, posted().size());

        Notification shown = posted().get(0);
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Try it now", shown.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertEquals("New: Neon Glow", shown.extras.getString(NotificationCompat.EXTRA_TITLE_BIG));
        Bitmap picture = shown.extras.getParcelable(NotificationCompat.EXTRA_PICTURE);
        // The picture's height divided by its width must be about 1.78 (320 / 180), within 0.02,
        // so it keeps a portrait 180 by 320 shape.
        assertEquals(320.0 / 180, (double) picture.getHeight() / picture.getWidth(), 0.02);

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());
        VideoPlayActivity preview = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        assertEquals("e01", preview.effect.getId());
        assertEquals("Neon Glow", preview.effect.getName());

        preview.onBackPressed();
        Intent back = shadowOf(preview).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The flag is tested by masking, so other flags set on the intent do not matter.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void pictureThatDoesNotLoadFallsBackToPlainNotification() throws Exception {
        int port = TestSupport.backend();
        // This payload has no videoName, and it is received only with false.
        OneSignal.receive(app, "{\"title\":\"New: Film Strip\",\"message\":\"Try it now\",\"data\":{"
                + "\"image\":\"http://localhost:" + port + "/media/missing.jpg\",\"videoId\":\"e04\"}}", false);

        Notification shown = posted().get(0);
        assertEquals("New: Film Strip", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Try it now", shown.extras.getString(NotificationCompat.EXTRA_TEXT));
        // Without a loaded picture there is no EXTRA_PICTURE key, and the payload's own title
        // becomes the main title.
        assertFalse(shown.extras.containsKey(NotificationCompat.EXTRA_PICTURE));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
