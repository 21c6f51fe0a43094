package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * {@link NetworkMonitor} is used as the network connectivity change 
 * notifier. On any changes, the registered listeners will all get 
 * noticed.  To use the {@link NetworkMonitor}, basically, just
 * <pre>
 *     NetworkMonitor.getInstance(context).addListener(listener)
 * </pre>
 * All the {@link NetworkMonitor}'s listeners are maintained with 
 * WeakReference internally by the {@link NetworkMonitor}.
 */
public final class NetworkMonitor implements ConnectivityReceiver.Listener {

    public Callback<Boolean> callback;

    public static final Object LOCK = new Object();
    /**
     * volatile so the double-checked lock in getInstance gives other threads a fully built
     * instance.
     */
    public volatile static NetworkMonitor instance;
    public WeakReference<Context> contextRef;
    public ConnectivityReceiver receiver;
    public boolean receiverRegistered = false;
    public List<WeakReference<NetworkListener>> listeners;
    public boolean connected = false;

    /**
     * Only the first call's context is kept; later contexts are ignored. A null context throws
     * even when the instance already exists.
     */
    public static NetworkMonitor getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context can not be null");
        }
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    /**
     * Null listeners are ignored. The same listener added twice is stored and notified twice.
     */
    public void addListener(NetworkListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(new WeakReference<NetworkListener>(listener));
        // The first listener registers the receiver. Each later listener is told the last known
        // state.
        if (listeners.size() == 1) {
            // Now we need to register the receiver iff the context exists 
            // and the receiver hasn't been registered yet.
            Context context = contextRef.get();
            if (context != null && !receiverRegistered) {
                receiver = new ConnectivityReceiver();
                receiver.setListener(this);
                context.registerReceiver(
                        receiver, 
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                );
                receiverRegistered = true;
            }
        } else {
            listener.onConnectivityChanged(connected);
        }
    }

    /**
     * Records the state, notifies live listeners and drops expired references while iterating.
     */
    public final void notifyListeners(boolean connected) {
        this.connected = connected;
        if (listeners == null) {
            return;
        }
        Iterator<WeakReference<NetworkListener>> iterator = listeners
                .iterator();
        while (iterator.hasNext()) {
            WeakReference<NetworkListener> ref = iterator.next();
            NetworkListener listener = ref == null ? null : ref.get();
            if (listener != null) {
                listener.onConnectivityChanged(connected);
            } else { // the reference has expired
                iterator.remove();
            }
        }
        // With no listeners left, the receiver is unregistered and reset, so the next addListener
        // registers a new one.
        if (listeners.size() == 0) {
            Context context = contextRef.get();
            if (context != null &&
                receiver != null &&
                receiverRegistered) {
                try {
                    context.unregisterReceiver(receiver);
                } catch (IllegalArgumentException ignored) {
                    // thrown when the receiver is not registered
                }
                // Clearing the receiver's weak link stops a late broadcast from reaching this
                // monitor.
                if (receiver.listenerRef != null) {
                    receiver.listenerRef.clear();
                }
            }
            receiver = null;
            receiverRegistered = false;
            callback = null;
        }
    }
    
    /**
     * Keeps only the application context, weakly, so the singleton holds no Activity.
     */
    public NetworkMonitor(Context context) {
        Context appContext = context.getApplicationContext();
        contextRef = new WeakReference<Context>(appContext);
        listeners = new ArrayList<WeakReference<NetworkListener>>();
    }
}
