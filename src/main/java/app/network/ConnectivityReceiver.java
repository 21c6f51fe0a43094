/*
 * Receives connectivity broadcasts and turns each one into a connected or disconnected
 * notification for the NetworkMonitor it holds weakly. When the active network looks connected, it
 * starts a ConnectivityCheckTask, and that task's result comes back through a new
 * ConnectivityCallback. When it does not, listeners are told false at once.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

/**
 * The internal network connectivity broadcast receiver. Only used by
 * NetworkMonitor internal.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * An internal listener interface. 
     * Only used by NetworkMonitor internally.
     */
    /* package */ interface Listener { }

    /**
     * Weak, so the receiver does not keep the monitor alive. It must be set through setListener
     * before the first broadcast, because onReceive dereferences it.
     */
    public WeakReference<Listener> listenerRef;

    @Override
    public void onReceive(Context context, Intent intent) {
        Listener listener = listenerRef.get();
        if (listener != null) {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            boolean isConnected =
                    info != null && 
                            info.isAvailable() &&
                            info.isConnected();
            //propagate the event to the NetworkMonitor
            NetworkMonitor monitor = (NetworkMonitor) listener;
            if (isConnected) {
                monitor.callback = new ConnectivityCallback(monitor);
                new ConnectivityCheckTask(monitor.callback).execute();
            } else {
                monitor.notifyListeners(false);
            }
        }
    }

    public void setListener(Listener listener) {
        listenerRef = new WeakReference<Listener>(listener);
    }
}
