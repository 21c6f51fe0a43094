/*
 * Runnable that retries a banner by loading the listener's stored AdRequest into its AdView again.
 */
package app.handlers;

public class AdLoadRunnable implements Runnable {
    public final TrimAdViewListener host;

    public AdLoadRunnable(TrimAdViewListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.adView.loadAd(host.adRequest);
    }
}
