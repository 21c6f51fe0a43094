/*
 * Robolectric tests that drive the picker screen from end to end. setUp grants storage permissions
 * and installs the fake MediaStore provider. The add helpers write real image or clip files under
 * DCIM and register a row for each, and openSelection reaches the screen through
 * VideoPlayActivity's create button. pick, tapImage and trim tap grid or slot cells and feed each
 * started crop or trim Intent back to the screen as its result. The tests then check the album
 * spinner, slot counts, crop shapes, toasts and the Intent handed to the composer.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.effects.Constants;
import app.util.MediaUtils;
import support.TestSupport;

/** Albums from MediaStore, picks cropped to the slot's aspect and counted, Done opens the composer; clips go to trimming. */
@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest {

    /**
     * Root of the fake photo library; addImage and addClip take the album name from the first path
     * segment under it.
     */
    private final File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");

    @Before
    public void setUp() {
        // Granted on the application's shadow before any activity is built, so every screen in a
        // test starts with both storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Installs the fake provider, which starts with no rows; each test's addMedia calls fill
        // it before openSelection builds the screen.
        TestSupport.MediaStoreProvider.install();
    }

    /** Lets ButterKnife's debounce (a static flag reset by a posted task) re-enable clicks for the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imagePicksAreCroppedCountedAndDoneOpensComposer() throws Exception {
        // Four images in two albums: Camera holds two landscape JPEGs, and Download holds a
        // portrait PNG and a GIF.
        addImage("Camera/red.jpg", 320, 240, "red");
        addImage("Camera/blue.jpg", 320, 240, "blue");
        addImage("Download/green.png", 240, 320, "green");
        addImage("Download/grey.gif", 240, 320, "gray");
        // neon_glow is an image effect (is_image 1), and the screen is ready once its count reads
        // 0 of 2 slots.
        SelectImageActivity select = openSelection("neon_glow.zip", 1, "Selected images : (0/2)");
        // Slot 0 keeps its 9:16 ratio, so the first crop below must come out near 9/16 ≈ 0.5625
        // and the second near 1.
        select.aspectRatios.get(1).y = 9; // a square second slot
        // Four images collapse into two spinner entries because addMedia gives each row its album
        // as the bucket display name.
        assertEquals(2, select.spinnerAlbum.getAdapter().getCount());
        assertEquals("Download", select.spinnerAlbum.getAdapter().getItem(1));
        // Only the first album's two Camera images are listed at start.
        assertEquals(2, select.imageListRecyclerView.getAdapter().getItemCount());

        String first = pick(select, 1);
        // Bounds-only decoding reads the cropped file's width and height without loading pixels;
        // size is reused for the second crop.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(first, size);
        // The 0.02 tolerance absorbs rounding of the cropped pixel sizes.
        assertEquals(9f / 16, (float) size.outWidth / size.outHeight, 0.02f);
        assertEquals("Selected images : (1/2)", select.imageCountTextView.getText().toString());
        // With one of two slots filled, Done only toasts and starts no activity.
        select.findViewById(R.id.cv_done).performClick();
        assertEquals("Please select all images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        // Changing album reloads the grid off the main thread, so the test waits up to 5 s for the
        // Download album's two items.
        select.spinnerAlbum.setSelection(1);
        TestSupport.idleUntil(() -> select.imageListRecyclerView.getAdapter().getItemCount() == 2, 5000);
        // Position 0 of Download is the PNG; the GIF at position 1 is checked below and never
        // picked.
        String second = pick(select, 0);
        BitmapFactory.decodeFile(second, size);
        assertEquals(1f, (float) size.outWidth / size.outHeight, 0.02f);
        // The GIF's recycled cell shows and picks nothing.
        ImageView gif = select.imageListRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_selected);
        assertNull(gif.getDrawable());
        assertFalse(gif.hasOnClickListeners());
        assertEquals("Selected images : (2/2)", select.imageCountTextView.getText().toString());
        // With every slot full, a further tap toasts and starts no crop.
        tapImage(select.imageListRecyclerView, 0);
        assertEquals("All Images are selected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        select.findViewById(R.id.cv_done).performClick();
        // Done with all slots filled starts the composer.
        Intent compose = shadowOf(select).getNextStartedActivity();
        assertEquals(VideoCreatingActivity.class.getName(), compose.getComponent().getClassName());
        List<String> paths = Parcels.unwrap(compose.getParcelableExtra(Constants.IMAGE_ARRAY_KEY));
        // Paths arrive in slot order, wrapped with Parcels.
        assertEquals(Arrays.asList(first, second), paths);
        // MEDIA_TYPE_KEY carries FALSE for an image effect.
        assertEquals(Boolean.FALSE, Parcels.unwrap(compose.getParcelableExtra(Constants.MEDIA_TYPE_KEY)));
    }

    @Test
    public void cancelledCropLetsUserPickAgainAndTappedSlotIsReplaced() throws Exception {
        // a photo saved without an extension
        File red = new File(dcim, "Camera/red");
        // The JPEG is written under its usual name and then renamed, so the registered file has no
        // extension.
        assertTrue(TestSupport.image(new File(dcim, "Camera/red.jpg"), 320, 240, "red").renameTo(red));
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, red, "Camera");
        SelectImageActivity select = openSelection("neon_glow.zip", 1, "Selected images : (0/2)");
        tapImage(select.imageListRecyclerView, 0);
        // The first tap starts a crop; answering it with RESULT_CANCELED and no data must leave
        // the same image pickable again on the next line.
        Intent crop = shadowOf(select).getNextStartedActivity();
        shadowOf(select).receiveResult(crop, Activity.RESULT_CANCELED, null);
        pick(select, 0);
        // The picked slot's cell, recycled for the empty slot, shows and picks nothing.
        TestSupport.idleUntil(() -> select.imageSelectionRecyclerView.findViewHolderForAdapterPosition(0) != null, 5000);
        RecyclerView.ViewHolder cell = select.imageSelectionRecyclerView.findViewHolderForAdapterPosition(0);
        // Binding the empty slot 1 onto the cell that showed slot 0 checks that a recycled holder
        // drops the old picture and click handler.
        select.selectionAdapter.bindViewHolder(cell, 1);
        ImageView empty = cell.itemView.findViewById(R.id.iv_selected);
        assertNull(empty.getDrawable());
        assertFalse(empty.hasOnClickListeners());
        // Rebinds slot 0 so the cell matches the adapter again before the next pick.
        select.selectionAdapter.bindViewHolder(cell, 0);
        String second = pick(select, 0);

        // Tapping a filled slot marks it for replacement, so the next pick overwrites index 0
        // instead of appending, and the count stays 2/2.
        tapImage(select.imageSelectionRecyclerView, 0);
        String replaced = pick(select, 0);
        assertEquals(Arrays.asList(replaced, second), select.selectedPaths);
        assertEquals("Selected images : (2/2)", select.imageCountTextView.getText().toString());
        tapImage(select.imageSelectionRecyclerView, 0);
        // A second replacement of the same slot also leaves the second path untouched.
        assertEquals(Arrays.asList(pick(select, 0), second), select.selectedPaths);
    }

    @Test
    public void videoEffectClipOfRightShapeAndLengthGoesToTrimming() throws Exception {
        // Against the 540x960 portrait effect: wide is landscape, brief is portrait but 1 s long,
        // and tall is portrait and 2.9 s long.
        addClip("wide.mp4", 320, 180, 3);
        addClip("brief.mp4", 180, 320, 1);
        addClip("tall.mp4", 180, 320, 2.9f);
        // film_strip is a video effect (is_image 0), so the count reads in videos.
        SelectImageActivity select = openSelection("film_strip.zip", 0, "Selected videos : (0/2)");

        // The landscape clip is refused for its shape before any length check.
        tapImage(select.imageListRecyclerView, 0);
        assertEquals("You have selected invalid video type.\nPlease select valid video type", ShadowToast.getTextOfLatestToast());
        // The portrait 1 s clip is refused for its length.
        tapImage(select.imageListRecyclerView, 1);
        assertEquals("Length of selected video is small\nPlease select bigger one than that", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        // Slot 0 of film_strip asks for 2 s, so the 2.9 s clip goes to trimming with
        // max_video_length 2.
        trim(select, 2, "/trimmed.mp4");
        assertEquals("Selected videos : (1/2)", select.imageCountTextView.getText().toString());

        // The composer's picker for a 2.5 s second slot: the 2.9 s clip is trimmed and handed back.
        SelectImageActivity single = Robolectric.buildActivity(SelectImageActivity.class,
                new Intent(select.getIntent()).putExtra("tapped_index", 1).putExtra(Constants.EXTRA_SINGLE_SELECTION, true)).setup().get();
        // Slot durations load asynchronously; the override on the next line is only meaningful
        // once both are present.
        TestSupport.idleUntil(() -> single.durations.size() == 2, 5000);
        // Setting slot 1 to 2.5 s makes trim() expect 2.5 as the maximum length; the 2.9 s clip is
        // still long enough.
        single.durations.set(1, 2.5f);
        trim(single, 2.5f, "/c.mp4");
        // In single-selection mode the trimmed path is set as the activity result instead of being
        // counted.
        assertEquals("/c.mp4", shadowOf(single).getResultIntent().getStringExtra(VideoCreatingActivity.SELECTED_IMAGE_EXTRA));
    }

    /** Create on the preview of an effect whose package a finished download unpacked opens selection, which counts the slots. */
    private SelectImageActivity openSelection(String assetName, int isImage, String count) throws Exception {
        // The effect is 540x960 portrait; this is the shape the clip checks above test against.
        EffectClass effect = new EffectClass();
        effect.setAsset_name(assetName);
        effect.setIs_image(isImage);
        effect.setWidth(540);
        effect.setHeight(960);
        effect.setVideo_url("http://localhost:1/media/preview.mp4");
        // Unpacks the effect's package from the stub backend data into the assets folder the
        // screens read, as a finished download would.
        MediaUtils.unzip("stubs/backend/data/media/" + assetName, MediaUtils.getAssetsDirectory(RuntimeEnvironment.getApplication()) + MediaUtils.getAssetFolderName(assetName));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra(Constants.effectKey, Parcels.wrap(effect));
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        // VideoPlayActivity sets assetFolder asynchronously; Create is clicked only once it is
        // non-empty.
        TestSupport.idleUntil(() -> !play.assetFolder.isEmpty(), 5000);
        play.createVideoBtn.performClick();
        Intent select = shadowOf(play).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), select.getComponent().getClassName());
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class, select).setup().get();
        // Up to 10 s for the slots to load, judged by the count text reaching the expected string.
        TestSupport.idleUntil(() -> activity.imageCountTextView.getText().toString().equals(count), 10000);
        return activity;
    }

    private void addImage(String name, int width, int height, String colour) throws Exception {
        // The album is the text before the first slash, for example "Camera" for "Camera/red.jpg".
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, TestSupport.image(new File(dcim, name), width, height, colour), name.split("/")[0]);
    }

    private static void addMedia(android.net.Uri uri, File file, String album) {
        Map<String, Object> row = new HashMap<>();
        // One fake MediaStore row: the file path, its album and DATE_ADDED in seconds
        // (lastModified is in milliseconds, so it is divided by 1000).
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, album);
        row.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        TestSupport.MediaStoreProvider.add(uri, row);
    }

    /** A clip in the Camera album, with the size and duration the device reports for it. */
    private File addClip(String name, int width, int height, float seconds) throws Exception {
        // ffmpeg writes a real test-pattern clip at 15 fps with the requested size and length into
        // the Camera album.
        File clip = TestSupport.ffmpeg("-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=15", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", new File(dcim, "Camera/" + name).getPath());
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, "Camera");
        // The shadow retriever knows only what is registered here, so width, height and duration
        // are added for the screen's checks.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        // Duration in whole milliseconds, for example 1 s becomes "1000".
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf((int) (seconds * 1000)));
        return clip;
    }

    private static void tapImage(RecyclerView list, int position) throws Exception {
        // Cells appear only after layout, so this waits up to 5 s for the holder before clicking
        // its image view.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_selected).performClick();
    }

    /** Taps the tall clip: trimmed for a slot of the given seconds, it comes back as path. */
    private void trim(SelectImageActivity select, float slot, String path) throws Exception {
        // Grid position 2 is the tall clip, as the album_file check below confirms.
        tapImage(select.imageListRecyclerView, 2);
        Intent trim = shadowOf(select).getNextStartedActivity();
        assertEquals(TrimVideoActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(new File(dcim, "Camera/tall.mp4").getPath(), Parcels.unwrap(trim.getParcelableExtra("album_file")));
        // The slot length must match exactly, so the tolerance is 0.
        assertEquals(slot, (Float) Parcels.unwrap(trim.getParcelableExtra("max_video_length")), 0f);
        // Answers the trim screen with RESULT_OK and the given path, as TrimVideoActivity does.
        shadowOf(select).receiveResult(trim, Activity.RESULT_OK, new Intent().putExtra(Constants.EXTRA_TRIMMED_VIDEO_PATH, path));
    }

    /** Taps the grid image, runs the crop it starts with the started Intent and hands its result back; returns the cropped path. */
    private static String pick(SelectImageActivity select, int position) throws Exception {
        tapImage(select.imageListRecyclerView, position);
        // Each tap on a pickable image starts UCropActivity and nothing else.
        Intent crop = shadowOf(select).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Building UCropActivity from the started Intent runs the real crop, which sets its own
        // result code and Intent.
        UCropActivity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop's result goes back to the picker's onActivityResult with the same Intent, so
        // the request code matches.
        shadowOf(select).receiveResult(crop, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());
        // The returned path is the crop's output file, which the picker is expected to store in
        // its slot.
        return UCrop.getOutput(shadowOf(cropActivity).getResultIntent()).getPath();
    }
}
