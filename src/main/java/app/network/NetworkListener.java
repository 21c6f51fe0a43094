package app.network;

/**
 * A listener to be notified about the network state changes
 */
public interface NetworkListener {
    /**
     * Called on every monitor notification, even when the state did not change.
     */
    void onConnectivityChanged(boolean connected);
}
