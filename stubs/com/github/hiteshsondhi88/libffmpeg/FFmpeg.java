// Stand-in for FFmpeg-Android's FFmpeg runner: runs Debian's ffmpeg binary as a process and reports to ExecuteBinaryResponseHandler on the main thread.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    public static FFmpeg instance;
    /** Process of a running load: none, loading only checks that the binary is there. */
    private volatile Process loadBinaryProcess;
    /** Process of the running command. */
    public volatile Process executeProcess;

    private FFmpeg(Context context) {
    }

    /** The runner lives in a static field and is created once; every later caller shares it. */
    public static FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg(context);
        }
        return instance;
    }

    /**
     * The library's loadBinary may throw FFmpegNotSupportedException on an unsupported device, and
     * it reports asynchronously through onStart, then onSuccess or onFailure, then onFinish. This
     * stub never throws, and it answers at once on the calling thread with only onSuccess or
     * onFailure.
     */
    public void loadBinary(LoadBinaryResponseHandler callback) throws FFmpegNotSupportedException {
        if (new File("/usr/bin/ffmpeg").canExecute()) callback.onSuccess();
        else callback.onFailure();
    }

    public void execute(String[] command, final ExecuteBinaryResponseHandler callback) throws FFmpegCommandAlreadyRunningException {
        if (isFFmpegCommandRunning()) throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        args.addAll(Arrays.asList(command));
        final Handler handler = new Handler(Looper.getMainLooper());
        callback.onStart();
        final Process process;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true).start();
            process.getOutputStream().close();
        } catch (IOException e) {
            finish(handler, callback, false, e.toString());
            return;
        }
        executeProcess = process;
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            boolean success = false;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    final String progress = line;
                    handler.post(() -> callback.onProgress(progress));
                }
                success = process.waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                output.append(e);
            }
            finish(handler, callback, success, output.toString());
        }).start();
    }

    public boolean isFFmpegCommandRunning() {
        return executeProcess != null && executeProcess.isAlive();
    }

    /** Stops a running load, or else a running command; returns whether it stopped one. */
    public boolean killRunningProcesses() {
        return kill(loadBinaryProcess) || kill(executeProcess);
    }

    /** Destroys the process if it is still running; returns whether it did. */
    private static boolean kill(Process process) {
        if (process == null || !process.isAlive()) return false;
        process.destroy();
        return true;
    }

    private static void finish(Handler handler, final ExecuteBinaryResponseHandler callback, final boolean success, final String output) {
        handler.post(() -> {
            if (success) callback.onSuccess(output);
            else callback.onFailure(output);
            callback.onFinish();
        });
    }
}
