/*
 * Runs the home-grid path end to end under Robolectric. It starts BackendServer, opens
 * MainActivity and waits for the first grid cell, clicks it, and builds VideoPlayActivity from the
 * intent that click produced. It then presses Create and waits up to 15 s for the next activity,
 * checking that the same effect is handed on, that the progress bar reached 100 and that the
 * effect's folder holds the unpacked files while the zip is gone. Destroying the activity last
 * checks that its player keeps no listeners.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.adapter.HomeVideoListAdapter;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import app.effects.Constants;
import app.util.MediaUtils;
import support.TestSupport;

/** An effect opened from the home grid previews, and Create downloads and unpacks its package, then opens selection. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void gridEffectPreviewsThenCreateDownloadsUnpacksAndOpensSelection() throws Exception {
        // The backend is started before MainActivity is built, so the API URL properties are
        // already set when the activity first loads its list.
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A view holder for position 0 exists only once the adapter has items and the RecyclerView
        // has laid them out; idleUntil keeps running the main looper for up to 10 s until then.
        TestSupport.idleUntil(() -> main.frameListRecyclerView.findViewHolderForAdapterPosition(0) != null, 10000);
        // The effect is read before the click so its name can be compared with what reaches
        // SelectImageActivity.
        EffectClass effect = (EffectClass) main.videoAdapter.items.get(0);
        ((HomeVideoListAdapter.MyViewHolder) main.frameListRecyclerView.findViewHolderForAdapterPosition(0)).effectImageView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());

        // The grid's intent is passed unchanged, so VideoPlayActivity reads the extras the grid
        // put there.
        var screen = Robolectric.buildActivity(VideoPlayActivity.class, open).setup();
        VideoPlayActivity play = screen.get();
        TestSupport.idleUntil(() -> play.createVideoBtn.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, play.loaderView.getVisibility());

        play.createVideoBtn.performClick();
        // These three checks run before any looper idle, so they hold straight after the click.
        assertEquals(View.GONE, play.createVideoBtn.getVisibility());
        assertFalse(play.isPlaying);
        assertTrue(play.downloadDialog.isShowing());
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still returns it.
        TestSupport.idleUntil(() -> shadowOf(play).peekNextStartedActivity() != null, 15000);

        Intent select = shadowOf(play).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), select.getComponent().getClassName());
        EffectClass passed = Parcels.unwrap(select.getParcelableExtra(Constants.effectKey));
        assertEquals(effect.getName(), passed.getName());
        assertEquals(100, play.progressBar.getProgress());
        assertFalse(play.downloadDialog.isShowing());
        File folder = new File(MediaUtils.getAssetsDirectory(play) + MediaUtils.getAssetFolderName(effect.getAsset_name()));
        assertTrue(Arrays.asList(folder.list()).containsAll(Arrays.asList("system_log.json", "output.mp4")));
        // The zip beside the folder must no longer exist once unpacking has finished.
        assertFalse(new File(folder.getPath() + ".zip").exists());
        screen.pause().stop().destroy();
        // Checked after pause, stop and destroy, so the player's listener list must be empty by
        // the end of teardown.
        assertTrue(play.player.player.listeners.isEmpty());
    }
}
