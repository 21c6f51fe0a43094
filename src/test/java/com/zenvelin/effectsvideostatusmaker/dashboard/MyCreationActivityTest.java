/*
 * Checks the saved-videos screen. Two clips are placed where saved renders go, MyCreationActivity
 * lists them, and one row opens VideoPlayActivity for a result, whose share and delete buttons are
 * then used. The player's result is handed back to the list by hand, and the list must then show
 * only the remaining clip. Rows are found by their index in videoPaths, because the test does not
 * fix the order of the list.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelin.effectsvideostatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.effects.Constants;
import app.util.MediaUtils;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /** A saved video as SaveVideoActivity leaves it in the output folder. */
    private static File saved(int seconds) throws Exception {
        // The shadow retriever returns only metadata registered for a path, so the clip's width of
        // 180 and its duration in milliseconds are added here.
        File file = TestSupport.clip(new File(MediaUtils.getOutputVideoPath(RuntimeEnvironment.getApplication())), seconds);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "180");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        return file;
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void listsSavedVideosPlaysSharesAndDeletesOne() throws Exception {
        TestSupport.forgetFileProviderRoots();
        File first = saved(1);
        File second = saved(2);
        String root = MediaUtils.getRootDirectory(RuntimeEnvironment.getApplication());
        // A 4096-byte non-video file in the root folder must not become a row.
        Files.write(new File(root, "notes.txt").toPath(), new byte[4096]);

        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        frame();
        RecyclerView list = creations.recyclerView;
        // After a frame of layout, only the two clips are rows.
        assertEquals(2, list.getChildCount());
        assertTrue(creations.videoPaths.contains(first.getPath()) && creations.videoPaths.contains(second.getPath()));

        int row = creations.videoPaths.indexOf(first.getPath());
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_downloadvideo).performClick();
        // The row's button starts VideoPlayActivity for a result, carrying the path under
        // savedFilePathKey.
        ShadowActivity.IntentForResult play = shadowOf(creations).getNextStartedActivityForResult();
        assertEquals(VideoPlayActivity.class.getName(), play.intent.getComponent().getClassName());
        assertEquals(first.getPath(), play.intent.getStringExtra(Constants.savedFilePathKey));

        // Built from that same intent, the player reads the path and creates its player.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play.intent).setup().get();
        assertEquals(first.getPath(), player.videoPath);
        assertNotNull(player.player);
        player.findViewById(R.id.cv_share).performClick();
        // The share click is handled once the main looper runs; the chooser wraps a send intent
        // whose stream is a content URI from the app's own provider, ending in the file's name.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(first.getName()));

        // Delete removes the file and finishes the player.
        player.findViewById(R.id.cv_delete).performClick();
        assertFalse(first.exists());
        assertTrue(player.isFinishing());
        // The two activities were built separately, so the player's result is passed to the list
        // by hand.
        shadowOf(creations).receiveResult(play.intent, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        frame();
        // After the result, the list reloads to one row, the second clip.
        assertEquals(1, list.getChildCount());
        assertEquals(second.getPath(), creations.videoPaths.get(0));
    }
}
