/*
 * Checks SaveVideoActivity, which receives a finished render. It shows the render's length,
 * reports the effect's use to the backend and to analytics, copies the render into the root folder
 * on download, and shares that copy to each app through a chooser. The first test enters the
 * screen the way EffectActivity.showSavedVideo starts it. The second starts it with a path alone
 * and then with nothing, to reach the failure paths. installApp makes the share targets look
 * installed, so share intents can name their packages.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.effects.Constants;
import app.effects.EffectActivity;
import app.util.MediaUtils;
import backend.BackendServer;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SaveVideoActivityTest {

    /**
     * Registers a main launcher activity for the package, so the package manager sees it as an
     * installed, launchable app.
     */
    private static void installApp(String pkg) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /** The share intent inside the chooser the activity started last. */
    private static Intent shared(SaveVideoActivity activity) {
        // ButterKnife's debounced clicks take the next one once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // Each share opens a chooser, and the intent to check is the one wrapped in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void savesTheRenderSharesItAndReportsTheEffectCreated() throws Exception {
        TestSupport.forgetFileProviderRoots();
        int port = TestSupport.backend();
        BackendServer backend = BackendServer.get(port);
        // The backend keeps effects as JSON objects that it updates in place, so a rise in the
        // uses counter read here can be watched.
        JsonElement json = backend.effects.get(3);
        EffectClass effect = new Gson().fromJson(json, EffectClass.class);
        int uses = json.getAsJsonObject().get("uses").getAsInt();
        Application app = RuntimeEnvironment.getApplication();
        // The render is a 2 second clip in the output folder under a generated name, with its
        // duration registered as 2000 ms for the shadow retriever.
        File render = TestSupport.clip(new File(MediaUtils.getOutputDirectory(app) + MediaUtils.generateFileName() + ".mp4"), 2);
        ShadowMediaMetadataRetriever.addMetadata(render.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        installApp("com.whatsapp");
        installApp("com.instagram.android");
        installApp("com.facebook.katana");

        // as VideoCreatingActivity hands its render on
        EffectActivity composer = Robolectric.buildActivity(EffectActivity.class).setup().get();
        // showSavedVideo starts the intent from which the screen is then built.
        composer.showSavedVideo(effect, render.getPath());
        Intent start = shadowOf(composer).getNextStartedActivity();
        var screen = Robolectric.buildActivity(SaveVideoActivity.class, start).setup();
        SaveVideoActivity activity = screen.get();
        // 2000 ms shows as 00:02.
        assertEquals("00:02", activity.videoTime.getText().toString());
        // Reporting the created effect is asynchronous; the wait ends once the backend's count for
        // this effect has gone up by one, within 10 s.
        TestSupport.idleUntil(() -> json.getAsJsonObject().get("uses").getAsInt() == uses + 1, 10000);
        // An analytics event starting with "event Film Strip" is logged under the
        // FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("event Film Strip")));

        activity.findViewById(R.id.iv_download).performClick();
        // Saving completes on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(activity.savedPath);
        // The copy lands in the root folder with the render's exact bytes, is passed to the media
        // scanner, and its full path is toasted.
        assertEquals(new File(MediaUtils.getRootDirectory(app)), saved.getParentFile());
        assertArrayEquals(Files.readAllBytes(render.toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals("Video Saved to " + saved, ShadowToast.getTextOfLatestToast());

        // Each pair is a package and the id name of the button that shares to it; the last has no
        // package, so that share is left to the chooser.
        String[][] targets = {{"com.whatsapp", "iv_whatsapp"}, {"com.instagram.android", "iv_instagram"}, {"com.facebook.katana", "iv_facebook"}, {null, "iv_more"}};
        for (String[] target : targets) {
            // Ids are looked up by name, since the pairs hold only names.
            activity.findViewById(app.getResources().getIdentifier(target[1], "id", app.getPackageName())).performClick();
            Intent share = shared(activity);
            assertEquals(target[0], share.getPackage());
            assertEquals("video/*", share.getType());
            Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
            assertTrue(uri.getPath().endsWith(saved.getName()));
        }
        // shares reuse the one saved copy
        assertEquals(1, new File(MediaUtils.getRootDirectory(app)).listFiles(File::isFile).length);
        // paused by a tap, back from a share the player plays again
        activity.onClickVideoPlayer();
        screen.pause().resume();
        assertTrue(activity.isPlaying);
    }

    @Test
    public void aRenderWithoutItsEffectShowsAndAFailedCopySaysSoAndNoRenderClosesTheScreen() throws Exception {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        File render = TestSupport.clip(new File(MediaUtils.getOutputDirectory(app) + MediaUtils.generateFileName() + ".mp4"), 2);
        ShadowMediaMetadataRetriever.addMetadata(render.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // Only the path is passed, with no effect, and the screen still shows the 2 s length.
        Intent start = new Intent(app, SaveVideoActivity.class).putExtra(Constants.savedFilePathKey, render.getPath());
        SaveVideoActivity activity = Robolectric.buildActivity(SaveVideoActivity.class, start).setup().get();
        assertEquals("00:02", activity.videoTime.getText().toString());

        // Deleting the render first makes the copy fail: a toast says so and saved stays false.
        assertTrue(render.delete());
        activity.findViewById(R.id.iv_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Video could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.saved);

        // Without a saved path, create alone is enough for the activity to finish itself.
        SaveVideoActivity none = Robolectric.buildActivity(SaveVideoActivity.class, new Intent(app, SaveVideoActivity.class)).create().get();
        assertTrue(none.isFinishing());
    }
}
