/*
 * Static helpers that hold no state except a file-name counter. The folder getters build on one
 * another: each call re-creates its folder with mkdirs and returns the absolute path with a
 * trailing separator, so callers append file names directly, as getOutputVideoPath does. The media
 * helpers read facts through MediaMetadataRetriever, which extractMetadata always releases; unzip
 * and readFile stream through 8192-byte buffers.
 */
package app.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Folders, file names, network state and media facts used by the screens.
 * <p>
 * Layout on external storage: EffectsVideoStatusMaker/ holds the saved videos, its .assets/ the
 * unpacked effect packages (one folder each), its .temp/ the work files (crops, trims, renders).
 * Every folder path ends with a separator.
 */
public class MediaUtils {

    public static final String APP_FOLDER = "EffectsVideoStatusMaker";

    /**
     * Shared by every thread; incrementAndGet gives two calls in the same millisecond different
     * suffixes.
     */
    public static final AtomicInteger fileCounter = new AtomicInteger();

    public static int dpToPx(Context context, float dp) {
        // Example: 12 dp at density 2.625 is 31.5, which Math.round takes to 32 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The saved videos, listed by My creations.
     */
    public static String getRootDirectory(Context context) {
        return makeDirectory(new File(Environment.getExternalStorageDirectory(), APP_FOLDER));
    }

    public static String getAssetsDirectory(Context context) {
        return makeDirectory(new File(getRootDirectory(context), ".assets"));
    }

    /**
     * Work files; EffectActivity.deleteTempFiles empties it.
     */
    public static String getOutputDirectory(Context context) {
        return makeDirectory(new File(getRootDirectory(context), ".temp"));
    }

    public static String getOutputVideoPath(Context context) {
        // Saved videos go to the root folder itself, not to .temp, so deleteTempFiles never
        // removes them.
        return getRootDirectory(context) + generateFileName() + ".mp4";
    }

    public static String makeDirectory(File directory) {
        directory.mkdirs();
        return directory.getAbsolutePath() + File.separator;
    }

    /**
     * A name without extension that no earlier call returned, e.g. "EVS_1700000000000_3".
     */
    public static String generateFileName() {
        return "EVS_" + System.currentTimeMillis() + "_" + fileCounter.incrementAndGet();
    }

    /**
     * An effect package's folder is its asset name without the extension: "birthday.zip" gives
     * "birthday".
     */
    public static String getAssetFolderName(String assetName) {
        int dot = assetName.lastIndexOf('.');
        // dot > 0 keeps a leading dot, so ".config" stays ".config". "a.b.zip" gives "a.b", and a
        // name with no dot is returned unchanged.
        return dot > 0 ? assetName.substring(0, dot) : assetName;
    }

    public static String readFile(String path) throws IOException {
        try (InputStream input = new FileInputStream(path)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            // The whole file is held in memory before it is decoded as UTF-8.
            return output.toString("UTF-8");
        }
    }

    /**
     * Extracts every entry of the zip under targetPath, keeping the entries' folders. A failure is
     * logged and leaves what was extracted so far.
     */
    public static void unzip(String zipPath, String targetPath) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(targetPath, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Needed because an archive may list a file before its folder's entry, or without
                // one.
                file.getParentFile().mkdirs();
                // Each output is closed before the next entry, while the one ZipInputStream keeps
                // reading the archive.
                try (FileOutputStream output = new FileOutputStream(file)) {
                    int count;
                    while ((count = zip.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            Log.e("MediaUtils", "unzip " + zipPath + ": " + e);
        }
    }

    public static void scanFile(Context context, File file) {
        // Asks the media scanner to index the file so that MediaStore queries, such as
        // MediaLoader's, can see it; the scan runs asynchronously with no callback.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Duration in ms, 0 when the file reports none.
     */
    public static long getVideoDuration(String path) {
        String duration = extractMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION)[0];
        // Parses the retriever's text, so "15234" gives 15234 ms.
        return duration == null ? 0 : Long.parseLong(duration);
    }

    /**
     * {width, height} in pixels, 0 for a value the file reports none for.
     */
    public static int[] getVideoResolution(String path) {
        String[] size = extractMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // Example: a 1920 by 1080 clip gives {1920, 1080}, and a missing height gives {1920, 0}.
        return new int[]{size[0] == null ? 0 : Integer.parseInt(size[0]), size[1] == null ? 0 : Integer.parseInt(size[1])};
    }

    public static String[] extractMetadata(String path, int... keys) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A path the retriever cannot open throws here; finally still releases the retriever
            // before the exception leaves.
            retriever.setDataSource(path);
            // Results line up with keys by index; a key with no value leaves null in its slot.
            String[] values = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                values[i] = retriever.extractMetadata(keys[i]);
            }
            return values;
        } finally {
            try {
                // release is wrapped so that a failure while releasing is only logged and never
                // replaces the result or an exception already in flight.
                retriever.release();
            } catch (Exception e) {
                Log.e("MediaUtils", "release: " + e);
            }
        }
    }
}
