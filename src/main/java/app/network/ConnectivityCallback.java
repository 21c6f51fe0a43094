package app.network;

/**
 * Callback handed to the connectivity check; it keeps the monitor it reports to.
 */
public class ConnectivityCallback implements Callback<Boolean> {
    public final NetworkMonitor monitor;

    public ConnectivityCallback(final NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Only the check the monitor still waits for reports; a replaced or cleared one is dropped.
     */
    @Override
    public void onResult(Boolean connected) {
        if (monitor.callback == this) {
            monitor.notifyListeners(connected);
        }
    }
}
