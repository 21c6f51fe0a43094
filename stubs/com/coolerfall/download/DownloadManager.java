// Stand-in for the Android-HttpDownloadManager DownloadManager: queues requests on up to threadPoolSize worker threads for its downloader; cancel(id) stops one.
package com.coolerfall.download;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {
    private final OkHttpDownloader downloader;
    private final Handler main;
    private final ExecutorService executor;
    private final AtomicInteger lastId = new AtomicInteger();

    DownloadManager(Builder builder) {
        downloader = builder.downloader;
        main = new Handler(builder.context.getMainLooper());
        executor = Executors.newFixedThreadPool(Math.max(1, builder.threadPoolSize), runnable -> {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Queues the download and returns its id. */
    public int add(final DownloadRequest request) {
        final int id = lastId.incrementAndGet();
        executor.execute(() -> downloader.download(id, request, main));
        return id;
    }

    public void cancel(int downloadId) {
        downloader.cancel(downloadId);
    }

    public static class Builder {
        private Context context;
        private OkHttpDownloader downloader;
        /** Downloads run at the same time. */
        private int threadPoolSize;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder downloader(OkHttpDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
