/*
 * Robolectric tests for the trim screen, fed a 4 s clip whose four seconds have four solid
 * colours. makeClip builds the clip with ffmpeg and registers its metadata and every timeline
 * frame with the shadow retriever. open starts the screen with the Intent extras the picker sends
 * and waits for the player and frame strip. drag sends touch sequences to the range bar, and the
 * tests check the window arithmetic, progress from ffmpeg lines, the cut file's length and colour,
 * and failure handling. After each test, noFfmpegLeft waits for any ffmpeg process still running.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.effects.Constants;
import app.handlers.FfmpegCommandCallback;
import support.TestSupport;

/** Trim a clip to the effect's slot length with the timeline, the range bar and ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class TrimVideoActivityTest {
    /**
     * Holds the clip, the extracted frames and nothing else; deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File clip;
    /**
     * Kept so a test can drive the screen through pause, stop and destroy.
     */
    private ActivityController<TrimVideoActivity> screen;

    /** A 4 s portrait clip whose seconds are red, green, blue and yellow; the host learns its facts and frames. */
    @Before
    public void makeClip() throws Exception {
        // Four 1 s solid-colour inputs at 10 fps and 96x160, concatenated, so each whole second
        // has one colour: red, green, blue, yellow.
        clip = TestSupport.ffmpeg("-f", "lavfi", "-i", "color=red:s=96x160:r=10:d=1", "-f", "lavfi", "-i", "color=lime:s=96x160:r=10:d=1",
                "-f", "lavfi", "-i", "color=blue:s=96x160:r=10:d=1", "-f", "lavfi", "-i", "color=yellow:s=96x160:r=10:d=1",
                "-filter_complex", "concat=n=4", "-pix_fmt", "yuv420p", new File(tmp.getRoot(), "clip.mp4").getPath());
        String path = clip.getPath();
        // Duration, width and height as the retriever reports them; the screen's shape and length
        // checks read these.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "96");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "160");
        // The host's retriever answers exact times only: give it the clip's frame for each time a strip of 1..40 slots asks.
        Bitmap[] frames = new Bitmap[4];
        for (int s = 0; s < 4; s++) {
            // Takes one frame half way through each second, for example 2.5 s gives the blue
            // frame.
            File png = TestSupport.ffmpeg("-ss", s + ".5", "-i", path, "-frames:v", "1", new File(tmp.getRoot(), s + ".png").getPath());
            frames[s] = BitmapFactory.decodeFile(png.getPath());
        }
        // For a strip of n slots, slot i asks for i times 4_000_000/n microseconds; for example
        // n=3 asks for 0, 1_333_333 and 2_666_666, which map to seconds 0, 1 and 2. Because i is
        // below n, the second index is always below 4.
        for (int n = 1; n <= 40; n++) {
            for (int i = 0; i < n; i++) {
                long time = i * (4_000_000L / n);
                ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.parse(path), time, frames[(int) (time / 1_000_000)]);
            }
        }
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

    /** Opens the screen as SelectImageActivity does for a slot of that many seconds and waits for the player and the timeline. */
    private TrimVideoActivity open(float slot) throws Exception {
        // Both extras are wrapped with Parcels, matching what SelectImageActivity sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimVideoActivity.class)
                .putExtra("album_file", Parcels.wrap(clip.getPath()))
                .putExtra("max_video_length", Parcels.wrap(slot));
        screen = Robolectric.buildActivity(TrimVideoActivity.class, intent).setup();
        TrimVideoActivity activity = screen.get();
        // The screen is ready once the clip passes its type check and the timeline has decoded its
        // frames; up to 10 s.
        TestSupport.idleUntil(() -> activity.isValidVideoType && activity.timeLineView.frameBitmaps != null, 10000);
        return activity;
    }

    @Test
    public void dragRangeAndNextCutsTheChosenSeconds() throws Exception {
        TrimVideoActivity activity = open(1.5f);

        // Timeline: one clip frame per slot, each a frame-height square.
        int slots = (int) Math.ceil(activity.timeLineView.getWidth() / (float) activity.timeLineView.frameHeight);
        assertEquals(slots, activity.timeLineView.frameBitmaps.size());
        for (int i = 0; i < slots; i++) {
            assertNotNull(activity.timeLineView.frameBitmaps.get(i));
            assertEquals(activity.timeLineView.frameHeight, activity.timeLineView.frameBitmaps.get(i).getWidth());
        }
        // The centred 1.5 s window of 4 s.
        assertEquals(1250, activity.startTime);
        assertEquals(2750, activity.endTime);

        // Drag the end thumb to the right edge: the window keeps its 1.5 s and starts, with the playhead, at 2.5 s.
        float width = activity.rangeSeekBarView.getWidth();
        // 0.6875 of the width is 2750/4000, where the end thumb sits; dragging it past the right
        // edge clamps the end to 4000 and drags the start along to 4000 - 1500.
        drag(activity, width * 0.6875f, width);
        assertEquals(2500, activity.startTime);
        assertEquals(4000, activity.endTime);
        // 625 is 2500/4000 in thousandths, so the playhead follows the new start.
        assertEquals(625, activity.videoSeekBar.getProgress());
        assertEquals("00:01 Sec", activity.selectionTextView.getText().toString());

        activity.findViewById(com.zenvelin.effectsvideostatusmaker.R.id.cv_done).performClick();
        // Done runs ffmpeg and the screen finishes when the cut is written; up to 20 s.
        TestSupport.idleUntil(activity::isFinishing, 20000);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File cut = new File(shadowOf(activity).getResultIntent().getStringExtra(Constants.EXTRA_TRIMMED_VIDEO_PATH));
        assertTrue(cut.exists());
        // The cut length matches the 1.5 s window within 0.15 s.
        assertEquals(1.5, TestSupport.duration(cut), 0.15);
        // It starts half way into the clip's third second (blue): 0.7 s in is the fourth (yellow).
        int[] rgb = TestSupport.pixel(cut, 0.7);
        // 2.5 s + 0.7 s = 3.2 s into the clip, which is yellow: red and green high, blue low.
        assertTrue(rgb[0] > 200 && rgb[1] > 200 && rgb[2] < 60);
        screen.pause().stop().destroy();
        // After destroy the player must hold no listeners.
        assertTrue(activity.player.player.listeners.isEmpty());
    }

    @Test
    public void rangeStaysInsideClipAndSlotLength() throws Exception {
        // A 2 s slot starts centred at 1000 to 3000.
        TrimVideoActivity activity = open(2);
        float width = activity.rangeSeekBarView.getWidth();
        // Longest: the start thumb dragged past the left edge stops at 0 and pulls the end thumb to 2 s.
        drag(activity, width * 0.25f, -width);
        assertEquals(0, activity.startTime);
        assertEquals(2000, activity.endTime);
        // The playhead sought past the window's end snaps back to it.
        float y = activity.videoSeekBar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Taps the seek bar at its right edge, beyond the 2000 ms window end.
        activity.videoSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, activity.videoSeekBar.getWidth(), y, 0));
        activity.videoSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, activity.videoSeekBar.getWidth(), y, 0));
        // 500 is 2000/4000 in thousandths: the playhead is clamped to the window end, and the
        // player seeks there too.
        assertEquals(500, activity.videoSeekBar.getProgress());
        assertEquals(2000, activity.player.player.getCurrentPosition());
        // Paused by the playhead drag, one tap plays.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(com.zenvelin.effectsvideostatusmaker.R.id.bt_full_player).performClick();
        assertEquals(View.VISIBLE, activity.pauseBtn.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Shortest: the end thumb dragged onto the start stops two thumb widths after it.
        drag(activity, width * 0.5f, 0);
        // The minimum gap in percent; for example thumbs 20 px wide on a 400 px bar give 10%, and
        // the end time becomes 4000 × 10 / 100 = 400 ms.
        float shortest = 2 * activity.rangeSeekBarView.thumbWidth * 100f / width;
        assertEquals(shortest, activity.rangeSeekBarView.thumbValues[1], 0.01f);
        assertEquals((int) (4000 * shortest / 100), activity.endTime);
        // Next cuts that shorter selection.
        activity.findViewById(com.zenvelin.effectsvideostatusmaker.R.id.cv_done).performClick();
        TestSupport.idleUntil(activity::isFinishing, 20000);
        File cut = new File(shadowOf(activity).getResultIntent().getStringExtra(Constants.EXTRA_TRIMMED_VIDEO_PATH));
        // The file cut for that short window has the selected length within 0.15 s.
        assertEquals(activity.endTime / 1000.0, TestSupport.duration(cut), 0.15);
    }

    @Test
    public void progressFollowsFfmpegTimeOverTheRange() throws Exception {
        TrimVideoActivity activity = open(2);
        // The callback is driven directly, without running ffmpeg.
        FfmpegCommandCallback callback = new FfmpegCommandCallback(activity);
        callback.onStart();
        assertTrue(activity.progressDialog.isShowing());
        // time=1.00 s over the 2 s window gives 50%.
        callback.onProgress("frame=   10 fps=0.0 q=-1.0 size=       0kB time=00:00:01.00 bitrate=N/A speed=2x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50f, activity.circleProgressView.currentValue, 0.01f);
        // A line with no time= field is passed between the two progress lines; the next assertion
        // is still 100.
        callback.onProgress("Stream #0:0: Video: h264");
        // time=3.00 s over 2 s would be 150% and is capped at 100.
        callback.onProgress("frame=   30 fps=0.0 q=-1.0 size=       1kB time=00:00:03.00 bitrate=N/A speed=2x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100f, activity.circleProgressView.currentValue, 0.01f);
    }

    @Test
    public void failedCutToastsAndStays() throws Exception {
        TrimVideoActivity activity = open(2);
        // Deleting the source makes the ffmpeg cut fail.
        assertTrue(clip.delete());

        activity.findViewById(com.zenvelin.effectsvideostatusmaker.R.id.cv_done).performClick();
        // Up to 20 s for the failure toast.
        TestSupport.idleUntil(() -> "Video creating failed".equals(ShadowToast.getTextOfLatestToast()), 20000);

        assertFalse(activity.isFinishing());
        assertFalse(activity.progressDialog.isShowing());
        // The progress view is back at 0 after the failure.
        assertEquals(0f, activity.circleProgressView.currentValue, 0.01f);
    }

    /**
     * Down, one move and up at the vertical centre of the range bar, 50 ms apart, so a single drag
     * ends exactly at toX.
     */
    private static void drag(TrimVideoActivity activity, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = activity.rangeSeekBarView.getHeight() / 2f;
        activity.rangeSeekBarView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        activity.rangeSeekBarView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        activity.rangeSeekBarView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
