/*
 * Checks AudioListActivity end to end under Robolectric. Four generated songs are put in a fake
 * MediaStore and given player info, and the activity is opened with a 22 second effect length. The
 * test then taps list rows to play, pause and switch songs, opens AudioCutBottomFragment, drags
 * its range bar and trims. Every step reads state back from the activity's fields, and rows are
 * fetched again after each frame because the adapter rebinds them. The result intent is checked
 * last, once the activity has finished.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.fragment.AudioCutBottomFragment;
import com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {

    /** A song file made with ffmpeg, registered in the MediaStore and with the player as a device holds it. */
    private static String addSong(String name, int seconds) throws Exception {
        // The song sits under the emulated external storage's Music folder, and this same path is
        // stored in the MediaStore row and expected back from selectedAudio.
        File file = new File(Environment.getExternalStorageDirectory(), "Music/" + name + ".mp3");
        // ffmpeg writes a real sine tone of the given length at a low bit rate, so the file exists
        // on disk with a true duration.
        TestSupport.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:sample_rate=8000:duration=" + seconds, "-b:a", "8k", file.getPath());
        Map<String, Object> row = new HashMap<>();
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        // MediaStore durations are in milliseconds, so 95 seconds is stored as 95000.
        row.put("duration", seconds * 1000);
        row.put("album", "Album " + name);
        row.put("album_id", 7L);
        TestSupport.MediaStoreProvider.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        // The shadow player only knows a data source once media info is registered for it; here it
        // gets the song's length in milliseconds and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file.getPath();
    }

    /** Runs the main looper through the next frames (layout), short of the ads' 10 s retry. */
    private static void frame() {
        // Runs the tasks due within the next 100 ms, which lets the list lay out and rebind
        // without reaching anything posted further ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Sends a down, a move and an up 50 ms apart along the view's vertical middle, as one drag
     * from fromX to toX.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void listsSongsInBoundsPlaysPausesAndReturnsTheCutStart() throws Exception {
        // The provider must be installed before addSong registers rows in it.
        TestSupport.MediaStoreProvider.install();
        addSong("short", 10);
        String song = addSong("song", 95);
        addSong("long", 421);
        addSong("tune", 60);
        // as VideoCreatingActivity.openAudioList starts it, with the effect's duration
        Intent intent = new Intent().putExtra("DURATION", 22);
        var screen = Robolectric.buildActivity(AudioListActivity.class, intent).setup();
        AudioListActivity activity = screen.get();
        // The list is filled asynchronously, so this polls for up to 10 s until the adapter
        // exists.
        TestSupport.idleUntil(() -> activity.audioAdapter != null, 10000);
        RecyclerView list = activity.audioListRecyclerView;
        frame();
        // Of the 10, 95, 421 and 60 second songs, only two rows appear for a 22 second effect,
        // with "song" first.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("song", ((TextView) row.findViewById(R.id.tv_audio_name)).getText().toString());

        row.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(song, activity.selectedAudio.getAudioPath());
        frame();
        row = list.getChildAt(0);
        // After the first tap the rebound row shows the pause icon; a second tap pauses, and the
        // play icon comes back.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ic_action_pause).getVisibility());
        row.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        frame();
        row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ic_action_play).getVisibility());
        row.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // paused, then another song plays on a new player, then the first song again is that song
        row.performClick();
        MediaPlayer first = activity.mediaPlayer;
        list.getChildAt(1).performClick();
        // Tapping another song releases the previous player, which the shadow reports as END, so
        // the next tap on the first row must build a new player for it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        row.performClick();
        assertEquals(song, activity.selectedAudio.getAudioPath());
        assertTrue(activity.mediaPlayer.isPlaying());
        // back on the list, a tap on that song plays it
        screen.pause().resume();
        row.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        frame();
        list.getChildAt(0).findViewById(R.id.cv_use).performClick();
        frame();
        AudioCutBottomFragment cut = activity.audioCutFragment;
        assertTrue(cut.isAdded());
        // The full length shows as mm:ss, so 95 s gives 01:35, and the cut end starts at the
        // effect's 22 s.
        assertEquals("01:35", cut.audioEndTextView.getText().toString());
        assertEquals("00:22", cut.cutEndTextView.getText().toString());

        // the range settles: the labels show its ends and the player jumps to its start
        CrystalRangeSeekbar bar = cut.crystalRangeSeekbar;
        drag(bar, 0, bar.getWidth() / 2f);
        // Dragging from the left edge to the middle moves the lower thumb, so the selected
        // minimum, in seconds, becomes greater than 0.
        int start = cut.crystalRangeSeekbar.getSelectedMinValue().intValue();
        assertTrue(start > 0);
        assertEquals(cut.formatTime(start), cut.cutStartTextView.getText().toString());
        // The window keeps the effect's length: with a start of 30, the end label reads
        // formatTime(52).
        assertEquals(cut.formatTime(start + 22), cut.cutEndTextView.getText().toString());
        // The seek is posted to the main looper, so it must run before the player's position, in
        // milliseconds, can equal start times 1000.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(start * 1000, activity.mediaPlayer.getCurrentPosition());

        cut.getView().findViewById(R.id.bt_trim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The start travels as a string of whole seconds, and the song as a Parceler-wrapped
        // AudioClass.
        assertEquals(String.valueOf(start), result.getStringExtra(VideoCreatingActivity.START_TIME_EXTRA));
        AudioClass chosen = Parcels.unwrap(result.getParcelableExtra(VideoCreatingActivity.AUDIO_PATH_EXTRA));
        assertEquals(song, chosen.getAudioPath());
    }
}
