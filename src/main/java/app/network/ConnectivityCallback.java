/*
 * Adapts a Boolean result callback to a NetworkMonitor, passing each connectivity result on to the
 * monitor's listeners.
 */
package app.network;

public class ConnectivityCallback implements Callback<Boolean> {
    public final NetworkMonitor monitor;

    public ConnectivityCallback(final NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onResult(Boolean connected) {
        monitor.notifyListeners(connected);
    }
}
