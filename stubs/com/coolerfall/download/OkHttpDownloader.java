// Stand-in for the download manager's OkHttpDownloader: fetches a request's URL into its file; cancel(id) cancels.
package com.coolerfall.download;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownloader {
    private final OkHttpClient client;
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    private final Set<Integer> cancelled = ConcurrentHashMap.newKeySet();

    private OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpDownloader create(OkHttpClient client) {
        return new OkHttpDownloader(client);
    }

    public void cancel(int downloadId) {
        cancelled.add(downloadId);
        Call call = calls.get(downloadId);
        if (call != null) call.cancel();
    }

    /** Runs on a worker thread; reports through the request's listener on the main thread. */
    void download(final int id, final DownloadRequest request, Handler main) {
        final DownloadCallback listener = request.downloadCallback;
        File file = new File(request.destinationFilePath);
        for (int attempt = 0; !cancelled.contains(id); attempt++) {
            Call call = client.newCall(new Request.Builder().url(request.uri.toString()).build());
            calls.put(id, call);
            int code = -1;
            String message;
            try (Response response = call.execute()) {
                code = response.code();
                if (!response.isSuccessful()) throw new IOException("HTTP " + code + " " + response.message());
                final long total = response.body().contentLength();
                main.post(() -> listener.onStart(id, total));
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                long done = 0;
                long lastReport = Long.MIN_VALUE / 2;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        long now = System.nanoTime() / 1000000;
                        if (total > 0 && (done == total || now - lastReport >= request.progressInterval)) {
                            lastReport = now;
                            final long bytes = done;
                            main.post(() -> listener.onProgress(id, bytes, total));
                        }
                    }
                }
                calls.remove(id);
                main.post(() -> listener.onSuccess(id, file.getAbsolutePath()));
                return;
            } catch (IOException e) {
                message = e.toString();
                file.delete();
            }
            if (cancelled.contains(id)) break;
            if (attempt >= request.retryTime) {
                final int errorCode = code;
                final String errorMessage = message;
                main.post(() -> listener.onFailure(id, errorCode, errorMessage));
                break;
            }
            main.post(() -> listener.onRetry(id));
            try {
                Thread.sleep(request.retryInterval);
            } catch (InterruptedException e) {
                break;
            }
        }
        calls.remove(id);
    }
}
