/*
 * Tests drive VideoPlayActivity's Create button against the local backend and feed
 * VideoPlayDownloadListener events for the asset zip download. open builds the activity from a
 * parcelled effect whose asset URL points at a backend path, then waits for the activity to set
 * assetFolder. The tests then check the progress bar, the download dialog, which activity was
 * started, and the files left in the assets directory. One test pauses the activity through the
 * kept controller to check that completing in the background unpacks the files but starts nothing
 * until Create is tapped again.
 */
package app.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import app.effects.Constants;
import app.util.MediaUtils;
import support.TestSupport;

/** The asset download behind Create: progress on the bar, unpacking into the effect's folder, failure and cancel. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayDownloadListenerTest {

    /**
     * Kept so a test can pause and resume the activity that open built.
     */
    private ActivityController<VideoPlayActivity> controller;

    @After
    public void tearDown() {
        // Drains the main looper so tasks posted during a test run before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressShowsWholePercentAndFailureKeepsDialogUntilCancel() throws Exception {
        VideoPlayActivity play = open("gone.zip", "media/missing.zip");
        play.createVideoBtn.performClick();
        assertTrue(play.downloadDialog.isShowing());

        VideoPlayDownloadListener listener = new VideoPlayDownloadListener(play);
        // 512 of 2048 bytes is shown on the bar as the whole percent 25.
        listener.onProgress(play.downloadId, 512, 2048);
        assertEquals(25, play.progressBar.getProgress());
        // A 404 failure leaves downloadFinished false, starts no activity and keeps the dialog
        // open until the user cancels it.
        listener.onFailure(play.downloadId, 404, "HTTP 404");
        assertFalse(play.downloadFinished);
        assertNull(shadowOf(play).getNextStartedActivity());
        assertTrue(play.downloadDialog.isShowing());

        play.downloadDialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(play.downloadDialog.isShowing());
        assertEquals(View.VISIBLE, play.createVideoBtn.getVisibility());
        // The folder is named after the asset minus ".zip" ("gone.zip" gives "gone"), and after a
        // failed download no such folder is left.
        assertFalse(new File(MediaUtils.getAssetsDirectory(play) + "gone").exists());
    }

    @Test
    public void downloadFinishedWhilePausedUnpacksFlatAndCreateThenOpensSelection() throws Exception {
        VideoPlayActivity play = open("neon.glow.v2.zip", "media/neon_glow.zip");
        play.createVideoBtn.performClick();
        // The activity is paused before the download ends, so the finished download must not open
        // the next screen while in the background.
        controller.pause();
        TestSupport.idleUntil(() -> !play.downloadDialog.isShowing(), 15000);
        assertNull(shadowOf(play).getNextStartedActivity());
        String assets = MediaUtils.getAssetsDirectory(play);
        // The entries unpack flat into a folder named by dropping only the final ".zip":
        // "neon.glow.v2.zip" gives "neon.glow.v2", with the inner dots kept.
        String[] files = new File(assets + "neon.glow.v2").list();
        Arrays.sort(files);
        assertArrayEquals(new String[]{"frame.png", "output.mp4", "system_log.json"}, files);
        // The downloaded zip is deleted once it has been unpacked.
        assertFalse(new File(assets + "neon.glow.v2.zip").exists());

        controller.resume();
        // Idling for a second after resume lets posted UI updates run before the button is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, play.createVideoBtn.getVisibility());
        // With the assets already unpacked, Create skips the dialog and goes straight to
        // SelectImageActivity.
        play.createVideoBtn.performClick();
        assertFalse(play.downloadDialog.isShowing());
        Intent select = shadowOf(play).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), select.getComponent().getClassName());
    }

    /** The preview of an effect whose package is asset_name, served at the backend's path. */
    private VideoPlayActivity open(String assetName, String path) throws Exception {
        int port = TestSupport.backend();
        // Storage permissions are granted before the activity is built, so it runs with storage
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EffectClass effect = new EffectClass();
        effect.setName("Neon Glow");
        effect.setIs_image(1);
        effect.setAsset_name(assetName);
        effect.setAsset_url("http://localhost:" + port + "/" + path);
        effect.setVideo_url("http://localhost:" + port + "/media/neon_glow.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra(Constants.effectKey, Parcels.wrap(effect));
        controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity play = controller.get();
        // assetFolder is filled after setup returns, so the helper waits for it before a test
        // clicks Create.
        TestSupport.idleUntil(() -> !play.assetFolder.isEmpty(), 5000);
        return play;
    }
}
