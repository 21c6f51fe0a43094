package app.handlers;

/**
 * Loads the banner ad on the owner's activity when this runnable runs.
 */
public class InitRunnable implements Runnable{

    public final TrimBannerAdListener owner;

    public InitRunnable(TrimBannerAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.loadBannerAd();
    }
}
