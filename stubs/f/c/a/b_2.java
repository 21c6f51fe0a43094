// Stand-in for the download manager's listener; every call comes on the main thread.
package f.c.a;

public abstract class b_2 {
    /** Started, with the total size in bytes (-1 when the server gives none). */
    public void a(int downloadId, long totalBytes) {
    }

    public void a(int downloadId, long bytesDownloaded, long totalBytes) {
    }

    public void a(int retryAttempt) {
    }

    public void a(int downloadId, int errorCode, String errorMessage) {
    }

    public void a(int downloadId, String filePath) {
    }
}
