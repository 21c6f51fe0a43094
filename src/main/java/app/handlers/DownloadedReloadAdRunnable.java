/*
 * Retry step posted by DownloadedBannerAdListener after a failed load; running it calls the
 * activity's loadBannerAd again.
 */
package app.handlers;

public class DownloadedReloadAdRunnable implements Runnable {
    public final DownloadedBannerAdListener host;

    public DownloadedReloadAdRunnable(DownloadedBannerAdListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.loadBannerAd();
    }
}
