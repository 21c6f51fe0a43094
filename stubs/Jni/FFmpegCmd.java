// Stand-in for EpMedia's FFmpegCmd JNI binding: runs Debian's ffmpeg with the given argv (argv[0] "ffmpeg") on a worker thread.
package Jni;

import VideoHandle.OnEditorListener;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /** duration is the output's length in nanoseconds; progress is the time ffmpeg reports divided by it. */
    public static void exec(final String[] cmds, final long duration, final OnEditorListener listener) {
        new Thread(() -> {
            boolean success = false;
            try {
                Process process = new ProcessBuilder(cmds).redirectErrorStream(true).start();
                process.getOutputStream().close();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Matcher time = TIME.matcher(line);
                        if (time.find() && duration > 0) {
                            double seconds = Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                                    + Double.parseDouble(time.group(3));
                            listener.onProgress((float) (seconds * 1e9 / duration));
                        }
                    }
                }
                success = process.waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                Log.e("FFmpegCmd", e.toString());
            }
            if (success) listener.onSuccess();
            else listener.onFailure();
        }).start();
    }
}
