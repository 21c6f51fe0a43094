/*
 * Retry step posted by AudioListAdListener after a failed banner load; running it asks the
 * activity to load the banner again.
 */
package app.handlers;

public class DelayedAdReloadTask implements Runnable {
    public final AudioListAdListener host;

    public DelayedAdReloadTask(AudioListAdListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.loadBannerAd();
    }
}
