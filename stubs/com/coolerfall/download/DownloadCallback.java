// Stand-in for the download manager's DownloadCallback; every call comes on the main thread.
package com.coolerfall.download;

public abstract class DownloadCallback {
    /** Started, with the total size in bytes (-1 when the server gives none). */
    public void onStart(int downloadId, long totalBytes) {
    }

    public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
    }

    public void onRetry(int downloadId) {
    }

    public void onFailure(int downloadId, int statusCode, String errMsg) {
    }

    public void onSuccess(int downloadId, String filePath) {
    }
}
