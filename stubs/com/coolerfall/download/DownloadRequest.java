// Stand-in for the download manager's DownloadRequest and its Builder, whose setters check the url's scheme, the intervals and the destination path.
package com.coolerfall.download;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DownloadRequest {
    public final Uri uri;
    public final int retryTime;
    public final long retryInterval;
    public final long progressInterval;
    public final String destinationFilePath;
    public final DownloadCallback downloadCallback;

    DownloadRequest(Builder builder) {
        uri = builder.uri;
        retryTime = builder.retryTime;
        retryInterval = builder.retryInterval;
        progressInterval = builder.progressInterval;
        destinationFilePath = builder.destinationFilePath;
        downloadCallback = builder.downloadCallback;
    }

    public static class Builder {
        private Uri uri;
        /** Retries after a failed attempt. */
        private int retryTime;
        /** Wait before a retry, in ms. */
        private long retryInterval;
        /** Least time between two progress reports, in ms. */
        private long progressInterval;
        /**
         * The Builder keeps priority here but never passes it to the request, so this stub runs
         * downloads in the order they were added, while the library's queue starts higher-priority
         * requests first.
         */
        private Priority priority;
        private int allowedNetworkTypes;
        private String destinationFilePath;
        private DownloadCallback downloadCallback;

        public Builder url(String url) {
            return url(Uri.parse(url));
        }

        /** Only http and https are accepted. */
        public Builder url(Uri uri) {
            if (uri == null) throw new NullPointerException("uri == null");
            this.uri = uri;

            String scheme = uri.getScheme();
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                throw new IllegalArgumentException("url should start with http or https");
            }
            return this;
        }

        public Builder retryTime(int retryTime) {
            this.retryTime = retryTime;
            return this;
        }

        public Builder retryInterval(long interval, TimeUnit unit) {
            retryInterval = toMillis(interval, unit);
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            progressInterval = toMillis(interval, unit);
            return this;
        }

        public Builder priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder allowedNetworkTypes(int allowedNetworkTypes) {
            this.allowedNetworkTypes = allowedNetworkTypes;
            return this;
        }

        /** A directory is rejected. */
        public Builder destinationFilePath(String filePath) {
            if (new File(filePath).isDirectory()) {
                throw new IllegalArgumentException("destinationFilePath cannot be a directory");
            }
            destinationFilePath = filePath;
            return this;
        }

        public Builder downloadCallback(DownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }

        /** The interval must stay within int range in ms. */
        private static long toMillis(long interval, TimeUnit unit) {
            if (unit == null) throw new NullPointerException("unit == null");
            long millis = unit.toMillis(interval);
            if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("interval too large");
            return millis;
        }
    }
}
