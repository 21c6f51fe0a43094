// Stand-in for FFmpeg-Android's FFmpeg runner: runs Debian's ffmpeg binary as a process and reports to c_2 on the main thread.
package f.f.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f.f.a.a.a.a_2;
import f.f.a.a.a.b_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class d_2 {
    public static d_2 a;
    /** Process of a running load: none, loading only checks that the binary is there. */
    public volatile Process d;
    /** Process of the running command. */
    public volatile Process c_4;

    public d_2(Context context) {
    }

    public void a(h_2 callback) throws b_2 {
        if (new File("/usr/bin/ffmpeg").canExecute()) callback.c();
        else callback.b();
    }

    public void a(String[] command, final c_2 callback) throws a_2 {
        if (c_4 != null && c_4.isAlive()) throw new a_2("FFmpeg command is already running");
        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        args.addAll(Arrays.asList(command));
        final Handler handler = new Handler(Looper.getMainLooper());
        callback.p();
        final Process process;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true).start();
            process.getOutputStream().close();
        } catch (IOException e) {
            finish(handler, callback, false, e.toString());
            return;
        }
        c_4 = process;
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            boolean success = false;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    final String progress = line;
                    handler.post(() -> callback.b(progress));
                }
                success = process.waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                output.append(e);
            }
            finish(handler, callback, success, output.toString());
        }).start();
    }

    private static void finish(Handler handler, final c_2 callback, final boolean success, final String output) {
        handler.post(() -> {
            if (success) callback.c(output);
            else callback.a(output);
            callback.a();
        });
    }
}
