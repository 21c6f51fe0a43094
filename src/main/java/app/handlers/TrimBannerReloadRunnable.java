/*
 * Reads owner.activity on each run, so it uses whichever activity the owner holds at that moment.
 */
package app.handlers;

/**
 * Loads the banner ad on the owner's activity when this runnable runs.
 */
public class TrimBannerReloadRunnable implements Runnable{

    public final TrimBannerAdListener owner;

    public TrimBannerReloadRunnable(TrimBannerAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.loadBannerAd();
    }
}
