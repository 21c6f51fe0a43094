/*
 * Robolectric tests for the composer screen, built with the first backend effect and a red and a
 * blue photo. start unpacks the effect package, sets its preview length and opens the screen
 * through EffectActivity.createVideo, and open then waits for the project to load. The tests
 * reorder and replace slots, add music through AudioListActivity, render with ffmpeg and inspect
 * the output file's length, audio and colours. They also cover the progress callbacks, failures,
 * back-press cancellation before loading, and the strip's drag flags. noFfmpegLeft waits for any
 * ffmpeg process still running after each test.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCropActivity;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;
import com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.effects.Constants;
import app.effects.EffectActivity;
import app.handlers.FfmpegCommandListener;
import app.handlers.VideoCreatingFfmpegCallback;
import app.timeline.ItemReorderCallback;
import app.util.MediaUtils;
import backend.BackendServer;
import support.TestSupport;

/** Compose the Neon Glow image effect from the test's photos and render it with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class VideoCreatingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Written by start on each call, so they point into the folder the current test chose.
     */
    private File red;
    private File blue;

    /** Unpacks e01's package as the download does and starts the screen as EffectActivity.createVideo does, with a red and a blue photo. */
    private VideoCreatingActivity open(File folder) throws Exception {
        VideoCreatingActivity activity = start(folder).get();
        // isReady turns true once the project has loaded; up to 10 s, then 100 ms more of
        // main-looper time for posted layout.
        TestSupport.idleUntil(() -> activity.isReady, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private ActivityController<VideoCreatingActivity> start(File folder) throws Exception {
        // Two 90x160 portrait photos, which already match the 9:16 slots.
        red = TestSupport.image(new File(folder, "red.jpg"), 90, 160, "red");
        blue = TestSupport.image(new File(folder, "blue.jpg"), 90, 160, "blue");
        BackendServer backend = BackendServer.get(TestSupport.backend());
        // The first backend effect, whose id is e01, as checked on the save screen.
        EffectClass effect = new Gson().fromJson(backend.effects.get(0), EffectClass.class);
        String assets = MediaUtils.getAssetsDirectory(RuntimeEnvironment.getApplication()) + "neon_glow";
        // Unpacked into assets/neon_glow with a trailing separator, as the download does.
        MediaUtils.unzip(new File(backend.dataDir, "media/neon_glow.zip").getPath(), assets + File.separator);
        // The preview player and the DURATION extra read this 4000 ms length.
        ShadowMediaMetadataRetriever.addMetadata(assets + "/output.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");

        EffectActivity from = Robolectric.buildActivity(EffectActivity.class).setup().get();
        // The third argument is false for photos, and the photo list fixes slot order as red, then
        // blue.
        from.createVideo(effect, new ArrayList<>(Arrays.asList(red.getPath(), blue.getPath())), false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns the controller, already set up, so a caller can hold back the load or drive the
        // lifecycle itself.
        return Robolectric.buildActivity(VideoCreatingActivity.class, intent).setup();
    }

    private static ImageSelectionAdapter.MyViewHolder slot(VideoCreatingActivity activity, int position) {
        return (ImageSelectionAdapter.MyViewHolder) activity.imageSelectionRecyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void reorderReplaceAddMusicAndRender() throws Exception {
        VideoCreatingActivity activity = open(tmp.getRoot());

        // The project and its preview: two 9:16 slots, the package's output.mp4 playing.
        assertEquals(16, activity.aspectRatios.get(0).y);
        assertTrue(activity.videoPath.endsWith("neon_glow/output.mp4"));
        assertEquals(4000, activity.exoPlayer.getDuration());
        assertEquals(View.VISIBLE, activity.nextButtonCardView.getVisibility());
        assertEquals(2, activity.imageAdapter.getItemCount());

        // Drag the first photo past the second one.
        RecyclerView list = activity.imageSelectionRecyclerView;
        View first = slot(activity, 0).itemView;
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long click starts the drag, and the DOWN before it gives ItemTouchHelper the
        // starting point.
        slot(activity, 0).selectedImageView.performLongClick();
        for (int step = 1; step <= 4; step++) {
            // Four moves of half a cell each carry the finger two cell widths to the right, past
            // the second slot.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x + step * first.getWidth() * 0.5f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + 2 * first.getWidth(), y, 0));
        // 500 ms lets the move animations and the swap settle before the paths are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the drag, the paths list holds blue first, then red.
        assertEquals(Arrays.asList(blue.getPath(), red.getPath()), activity.selectedImages);

        // Replace the first slot: the single-selection picker, its crop, and its result.
        File green = TestSupport.image(new File(tmp.getRoot(), "green.jpg"), 90, 160, "lime");
        // This class installs the fake provider here, with one green photo in Camera, just before
        // the picker needs it.
        TestSupport.MediaStoreProvider.install();
        TestSupport.MediaStoreProvider.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Map.of(MediaStore.MediaColumns.DATA, green.getPath(), MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, "Camera"));
        // Tapping a slot opens the single-selection picker for that slot.
        slot(activity, 0).selectImageLayout.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The only grid cell is the green photo; picking it must raise no toast.
        picker.imageListRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_selected).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent cropIntent = shadowOf(picker).getNextStartedActivity();
        // The crop is asked for the slot's 9:16 ratio.
        assertEquals(9f, cropIntent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0), 0);
        assertEquals(16f, cropIntent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0), 0);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        // The crop's result goes back to the picker, and then the picker's result goes back to the
        // composer, mirroring the real chain.
        shadowOf(picker).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Music: the list screen's result.
        File song = TestSupport.song(new File(tmp.getRoot(), "song.mp3"), 8);
        activity.musicFramelayout.performClick();
        Intent music = shadowOf(activity).getNextStartedActivity();
        // DURATION is the effect length in whole seconds: 4000 ms becomes 4.
        assertEquals(4, music.getIntExtra("DURATION", 0));
        AudioListActivity audioList = Robolectric.buildActivity(AudioListActivity.class, music).create().get();
        // A selection is set directly on the list screen, and returnSelectedAudio builds the
        // result Intent from it.
        audioList.selectedAudio = new AudioClass("song", song.getPath(), 8000, null, "Tones");
        audioList.returnSelectedAudio(1);
        shadowOf(activity).receiveResult(music, shadowOf(audioList).getResultCode(), shadowOf(audioList).getResultIntent());
        assertEquals(View.VISIBLE, activity.musicSelectionLayout.getVisibility());

        // Next renders and opens the save screen with the effect and the video.
        shadowOf(Looper.getMainLooper()).idle();
        activity.nextButtonCardView.performClick();
        // Up to 60 s for the render; peek leaves the Intent in place for the get on the next line.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 60000);
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("e01", ((EffectClass) Parcels.unwrap(saved.getParcelableExtra(Constants.effectKey))).id);
        File video = new File(saved.getStringExtra(Constants.savedFilePathKey));
        // The render matches the 4 s effect within 0.2 s.
        assertEquals(4.0, TestSupport.duration(video), 0.2);
        assertTrue(hasAudio(video));
        // Slot 0 now holds green and slot 1 red (moved there by the drag), so 1.5 s must be green
        // and 3.5 s red.
        int[] second1 = TestSupport.pixel(video, 1.5);
        int[] second3 = TestSupport.pixel(video, 3.5);
        assertTrue(Arrays.toString(second1), second1[1] > 200 && second1[0] < 60 && second1[2] < 60);
        assertTrue(Arrays.toString(second3), second3[0] > 200 && second3[1] < 60 && second3[2] < 60);
    }

    @Test
    public void photosInAFolderWithASpaceRenderInTheFirstBinding() throws Exception {
        // The folder name contains a space, so the photo paths given to ffmpeg do too.
        VideoCreatingActivity activity = open(tmp.newFolder("my photos"));

        activity.nextButtonCardView.performClick();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 60000);

        // the runner, which takes over from a failed first binding, never ran
        assertTrue(ShadowLog.getLogsForTag("FFMPEF").isEmpty());
        assertFalse(activity.loadingDialog.isShowing());
        // The success toast appears, and the save screen's Intent carries a 4 s video.
        assertEquals("Video creating Successful", ShadowToast.getTextOfLatestToast());
        File video = new File(shadowOf(activity).getNextStartedActivity().getStringExtra(Constants.savedFilePathKey));
        assertEquals(4.0, TestSupport.duration(video), 0.2);
    }

    @Test
    public void progressShowsAndFailedRenderToastsAndStays() throws Exception {
        VideoCreatingActivity activity = open(tmp.getRoot());

        // First binding: progress as a fraction of the output, shown until it reaches 1.
        VideoCreatingFfmpegCallback render = new VideoCreatingFfmpegCallback(activity);
        // 0.42 of the output shows as 42; the second call with 1.0 leaves the view at 42 with the
        // dialog still open.
        render.onProgress(0.42f);
        render.onProgress(1.0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.loadingDialog.isShowing());
        assertEquals(42f, activity.progressView.currentValue, 0.01f);
        // The runner: ffmpeg's time= over the effect's 4 s, capped at 100.
        FfmpegCommandListener runner = new FfmpegCommandListener(activity);
        // time=2.00 s over the 4 s effect gives 50%.
        runner.onProgress("frame=   50 fps=25 q=-1.0 size=  12kB time=00:00:02.00 bitrate=N/A speed=1x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50f, activity.progressView.currentValue, 0.01f);
        // time=9.00 s would be 225% and is capped at 100.
        runner.onProgress("frame=  250 fps=25 q=-1.0 size=  60kB time=00:00:09.00 bitrate=N/A speed=1x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100f, activity.progressView.currentValue, 0.01f);
        // Closes the dialog opened above, so the isShowing check after the failed render reflects
        // only that render.
        activity.dismissLoadingDialog();

        // Both bindings fail on a missing photo: a toast, no save screen.
        assertTrue(blue.delete());
        activity.nextButtonCardView.performClick();
        TestSupport.idleUntil(() -> "Video creating failed".equals(ShadowToast.getTextOfLatestToast()), 30000);
        assertFalse(activity.loadingDialog.isShowing());
        // After the failure, the rendered and preview flags are both false.
        assertFalse(activity.isVideoRendered);
        assertFalse(activity.isPreviewVisible);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void goBackCancelledBeforeTheProjectLoadsKeepsTheScreenAndDestroyReleasesThePlayer() throws Exception {
        ArrayList<Runnable> loads = new ArrayList<>();
        // Queues the screen's AsyncTasks instead of running them, so the project has not loaded
        // when the back dialog appears; the null restores normal execution.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<VideoCreatingActivity> screen = start(tmp.getRoot());
        ShadowPausedAsyncTask.overrideExecutor(null);
        VideoCreatingActivity activity = screen.get();
        activity.onBackPressed();
        // Cancelling the back dialog closes it and keeps the screen open.
        activity.goBackDialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(activity.goBackDialog.isShowing());

        // Running the held loads lets the project finish loading after the dialog is gone.
        loads.forEach(Runnable::run);
        TestSupport.idleUntil(() -> activity.isReady, 10000);
        screen.pause().stop().destroy();
        // After destroy the player must hold no listeners.
        assertTrue(activity.exoPlayer.player.listeners.isEmpty());
    }

    @Test
    public void stripDragsSidewaysAndMovesThePaths() throws Exception {
        VideoCreatingActivity activity = open(tmp.getRoot());
        RecyclerView list = activity.imageSelectionRecyclerView;
        ItemReorderCallback callback = new ItemReorderCallback(activity.imageAdapter);

        // Movement flags pack swipe directions into bits 8 to 15 and drag directions into bits 16
        // to 23.
        int flags = callback.getMovementFlags(list, slot(activity, 0));
        // In a horizontal strip, dragging is limited to left and right.
        assertEquals(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, flags >> 16);
        assertEquals(ItemTouchHelper.START | ItemTouchHelper.END, (flags >> 8) & 0xff);
        // Moving slot 1 onto slot 0 reports true and swaps the two paths.
        assertTrue(callback.onMove(list, slot(activity, 1), slot(activity, 0)));
        assertEquals(Arrays.asList(blue.getPath(), red.getPath()), activity.selectedImages);
        // A grid would drag every way and not swipe.
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        flags = callback.getMovementFlags(list, slot(activity, 0));
        // 15 is UP | DOWN | LEFT | RIGHT, so in a grid a cell drags in every direction, and the
        // swipe flags are 0.
        assertEquals(15, flags >> 16);
        assertEquals(0, (flags >> 8) & 0xff);
    }

    @After
    public void noFfmpegLeft() throws Exception {
        // Any ffmpeg run the screen started is waited for, so it has exited before the
        // TemporaryFolder rule deletes the folder after this method.
        Process running = FFmpeg.instance == null ? null : FFmpeg.instance.executeProcess;
        if (running != null) {
            running.waitFor();
        }
    }

    private static boolean hasAudio(File video) throws Exception {
        // ffprobe prints one codec_type per audio stream, with no header.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type", "-of", "csv=p=0",
                video.getPath()).start();
        // Output is read before waitFor, so a full pipe cannot block the process; the file counts
        // as having audio only if "audio" was printed and ffprobe exited with 0.
        return new String(probe.getInputStream().readAllBytes()).contains("audio") && probe.waitFor() == 0;
    }
}
