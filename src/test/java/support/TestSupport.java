/*
 * Shared helpers for the tests. backend() starts BackendServer once per JVM and repoints the app's
 * URL properties, and idleUntil drives the Robolectric main looper while background threads work.
 * The media helpers build ffmpeg argument lists around ffmpeg(), which treats the last argument as
 * the output file; ffprobe reads durations, and a raw one-pixel RGB frame gives sampled colours.
 * MediaStoreProvider serves rows that tests register in a static map. videoRequests filters the
 * request log of the server on the saved port.
 */
package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What the tests share: the stand-in backend, waiting on the main looper, media made with ffmpeg, a MediaStore. */
public final class TestSupport {

    /**
     * 0 means no server has started yet. The field is static, so every test in the JVM shares one
     * server.
     */
    private static int port;

    /** Starts the stand-in backend once and points native-lib's settings at it; returns its port. */
    public static synchronized int backend() throws Exception {
        if (port == 0) {
            // The port returned by start is kept, so later calls reuse the same server.
            port = BackendServer.start(0);
        }
        // Set on every call, even when the server is already running.
        System.setProperty("effects.api.url", "http://localhost:" + port + "/api/");
        System.setProperty("effects.appcenter.url", "http://localhost:" + port + "/appcenter/");
        return port;
    }

    /** Runs the main looper until the condition holds, failing after timeoutMs. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // Each round idles the looper, tests the condition, fails if the deadline has passed and
        // then sleeps 20 ms so worker threads can progress. A condition that is already true
        // passes on the first round.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in " + timeoutMs + " ms", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Runs Debian's ffmpeg with the arguments; the output file is the last one. */
    public static File ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        // -y overwrites an existing output, and the error log level keeps ffmpeg quiet unless
        // something fails.
        command.add("-y");
        command.add("-loglevel");
        command.add("error");
        for (String arg : args) {
            command.add(arg);
        }
        // The last argument must name a file inside a folder, because its parent folder is created
        // here.
        File out = new File(args[args.length - 1]);
        out.getParentFile().mkdirs();
        Process process = new ProcessBuilder(command).inheritIO().start();
        // A non-zero exit code fails the test.
        assertTrue("ffmpeg failed", process.waitFor() == 0);
        return out;
    }

    /** A solid-colour JPEG or PNG image. */
    public static File image(File file, int width, int height, String colour) throws Exception {
        // For example, image(f, 180, 320, "red") renders one frame of color=c=red:s=180x320;
        // ffmpeg picks JPEG or PNG from f's extension.
        return ffmpeg("-f", "lavfi", "-i", "color=c=" + colour + ":s=" + width + "x" + height, "-frames:v", "1", file.getPath());
    }

    /** A test-pattern mp4 clip of the given seconds. */
    public static File clip(File file, int seconds) throws Exception {
        // Gives a 180 by 320 test pattern at 15 fps in yuv420p, so every second adds 15 frames.
        return ffmpeg("-f", "lavfi", "-i", "testsrc=size=180x320:rate=15", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", file.getPath());
    }

    /** A sine-tone song of the given seconds (mp3 or m4a by the file's extension). */
    public static File song(File file, int seconds) throws Exception {
        return ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, file.getPath());
    }

    /** Rows of the device's MediaStore as the tests register them, by content Uri. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * Static and insertion-ordered, so rows added by a test are seen by the provider instance
         * and returned in the order they were added.
         */
        public static final Map<Uri, List<Map<String, Object>>> rows = new LinkedHashMap<>();

        /** Registers the provider under the "media" authority and forgets earlier rows. */
        public static void install() {
            rows.clear();
            // Registers the class under the "media" authority, so queries to MediaStore content
            // Uris reach query() below.
            Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        }

        public static void add(Uri uri, Map<String, Object> row) {
            rows.computeIfAbsent(uri, u -> new ArrayList<>()).add(row);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A Uri with no rows gives an empty cursor instead of null.
            List<Map<String, Object>> list = rows.getOrDefault(uri, new ArrayList<>());
            String[] columns = projection;
            // With no projection, the first row's keys become the columns; with no rows, a lone
            // "_id" column is used and the cursor has zero rows.
            if (columns == null) {
                columns = list.isEmpty() ? new String[]{"_id"} : list.get(0).keySet().toArray(new String[0]);
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Map<String, Object> row : list) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // A row without a given column gets a null value in it.
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The type, insert, delete and update methods return fixed values and store nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Forgets FileProvider's static cache of roots, built from an earlier test's external storage folder. */
    public static void forgetFileProviderRoots() throws Exception {
        // sCache is private and static, so it is reached by reflection and cleared for the whole
        // JVM.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A media file's duration in seconds, as ffprobe reads it. */
    public static double duration(File file) throws Exception {
        // csv=p=0 prints the bare number. stderr is merged into the output, so an error message
        // ends up in the failure text, and a non-numeric output makes parseDouble throw.
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath())
                .redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertTrue("ffprobe failed: " + out, process.waitFor() == 0);
        return Double.parseDouble(out);
    }

    /** The centre of a file's video frame at the given second, shrunk to one pixel: its {red, green, blue}. */
    public static int[] pixel(File file, double seconds) throws Exception {
        // The crop keeps a centred region a quarter of each side, for example 45 by 80 of a 180 by
        // 320 frame, and scaling to 1 by 1 averages it. rgb24 then writes 3 bytes to a ".rgb" file
        // next to the input.
        File rgb = ffmpeg("-ss", String.valueOf(seconds), "-i", file.getPath(), "-frames:v", "1", "-vf", "crop=iw/4:ih/4,scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24",
                new File(file.getParentFile(), file.getName() + ".rgb").getPath());
        byte[] bytes = java.nio.file.Files.readAllBytes(rgb.toPath());
        // Masking with 0xff turns the signed bytes into 0 to 255.
        return new int[]{bytes[0] & 0xff, bytes[1] & 0xff, bytes[2] & 0xff};
    }

    /** The effects-list requests the stand-in backend received, as "POST path?query", oldest first. */
    public static List<String> videoRequests() {
        List<String> list = new ArrayList<>();
        for (String request : BackendServer.get(port).requests) {
            // Only requests starting with "POST /api/v2/videos" are kept, in the order the server
            // logged them.
            if (request.startsWith("POST /api/v2/videos")) {
                list.add(request);
            }
        }
        return list;
    }

    /** The index-th effects-list request as a Uri, to read its query parameters. */
    public static Uri videoRequest(int index) {
        return Uri.parse("http://h" + videoRequests().get(index).split(" ")[1]);
    }
}
