/*
 * Tests NetworkMonitor, which holds listeners and registers a connectivity broadcast receiver only
 * while it has any. On each connectivity change it decides whether the API host answers and calls
 * every held listener with the result. MainActivity and AppStoreActivity listen and reload when
 * the connection returns. online sets the shadow ConnectivityManager's active network, and CHANGE
 * is the broadcast that makes the monitor check again.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.AppStoreActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {
    static final Intent CHANGE = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
    Application app;
    BackendServer backend;
    /**
     * Listeners record their name followed by the state they were given, such as "afalse", so both
     * the order of calls and who received them can be asserted.
     */
    final List<String> calls = new ArrayList<>();
    final NetworkListener a = connected -> calls.add("a" + connected);
    final NetworkListener b = connected -> calls.add("b" + connected);

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = BackendServer.get(TestSupport.backend());
        // Cleared so that request counts and indexes start with this test.
        backend.requests.clear();
    }

    @Test
    public void reconnectReloadsTheScreensLeftEmpty() throws Exception {
        // A new process: the monitor singleton belongs to this test's application.
        NetworkMonitor.instance = null;
        NetworkMonitor.getInstance(app);
        // Offline before the screens start, so both show their no-internet views and no request
        // reaches the backend.
        online(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppStoreActivity store = Robolectric.buildActivity(AppStoreActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.noInternetLayout.getVisibility());
        assertEquals(View.GONE, main.swipeRefreshLayout.getVisibility());
        assertEquals(View.VISIBLE, store.noInternetText.getVisibility());
        assertTrue(backend.requests.isEmpty());

        online(true);
        app.sendBroadcast(CHANGE);
        // Waits for the grid's 7 effects and both store lists, all loaded by the single reconnect
        // broadcast.
        TestSupport.idleUntil(() -> main.effects.size() == 7 && !main.loading
                && store.popularItems.size() > 0 && store.newestItems.size() > 0, 10000);
        // 8 adapter items are the 7 effects plus one null ad slot.
        assertEquals(8, main.videoAdapter.getItemCount());
        assertEquals(View.GONE, main.noInternetLayout.getVisibility());
        assertEquals(View.VISIBLE, main.swipeRefreshLayout.getVisibility());

        // With the grid filled, a reconnect reloads its first page in the tab's order (random).
        long storeRequests = backend.requests.stream().filter(r -> r.contains("/appcenter/")).count();
        // The store requests are counted beforehand, so the assert below shows that a second
        // reconnect reloads the grid but not the app lists.
        app.sendBroadcast(CHANGE);
        TestSupport.idleUntil(() -> TestSupport.videoRequests().size() == 2 && !main.loading, 10000);
        Uri reload = TestSupport.videoRequest(1);
        assertEquals("4", reload.getQueryParameter("order_by"));
        // The reload is a fresh first page, so no ids are left out.
        assertEquals("", reload.getQueryParameter("not_ids"));
        assertEquals(7, main.effects.size());
        assertEquals(storeRequests, backend.requests.stream().filter(r -> r.contains("/appcenter/")).count());
    }

    @Test
    public void listenersAreHeldUntilTheyExpireAndTheLastOneUnregisters() {
        NetworkMonitor monitor = new NetworkMonitor(app);
        // A null listener is ignored and does not register the receiver.
        monitor.addListener(null);
        assertTrue(monitor.listeners.isEmpty());
        assertFalse(shadowOf(app).hasReceiverForIntent(CHANGE));

        // The first real listener registers the receiver.
        monitor.addListener(a);
        assertTrue(shadowOf(app).hasReceiverForIntent(CHANGE));
        online(false);
        app.sendBroadcast(CHANGE);
        // Idling the main looper delivers the broadcast.
        shadowOf(app.getMainLooper()).idle();
        assertEquals(List.of("afalse"), calls);

        // A later listener alone hears the last state.
        monitor.addListener(b);
        // b is called at once with the stored state, without a broadcast, and a is not called
        // again.
        assertEquals(List.of("afalse", "bfalse"), calls);

        calls.clear();
        // Clearing the first held reference expires listener a: the next broadcast reaches only b,
        // and the receiver stays registered because b is still held.
        monitor.listeners.get(0).clear();
        app.sendBroadcast(CHANGE);
        shadowOf(app.getMainLooper()).idle();
        assertEquals(List.of("bfalse"), calls);
        assertTrue(shadowOf(app).hasReceiverForIntent(CHANGE));

        monitor.listeners.get(0).clear();
        // With every reference cleared, notifyListeners calls no one and unregisters the receiver,
        // leaving it null and the flag false.
        monitor.notifyListeners(true);
        assertEquals(List.of("bfalse"), calls);
        assertFalse(shadowOf(app).hasReceiverForIntent(CHANGE));
        assertNull(monitor.receiver);
        assertFalse(monitor.receiverRegistered);

        // Adding a listener after that registers the receiver again.
        monitor.addListener(a);
        assertTrue(shadowOf(app).hasReceiverForIntent(CHANGE));
    }

    @Test
    public void aConnectionCountsOnlyWhenTheApiHostAnswers() throws Exception {
        NetworkMonitor monitor = new NetworkMonitor(app);
        monitor.addListener(a);
        online(true);
        app.sendBroadcast(CHANGE);
        TestSupport.idleUntil(() -> calls.size() == 1, 10000);
        assertEquals(List.of("atrue"), calls);

        int closed;
        // Binding port 0 and then closing the socket yields a local port that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The API URL points at that closed port, so the host check fails even though the network
        // still reports connected.
        System.setProperty("effects.api.url", "http://localhost:" + closed + "/api/");
        try {
            app.sendBroadcast(CHANGE);
            TestSupport.idleUntil(() -> calls.size() == 2, 10000);
            assertEquals(List.of("atrue", "afalse"), calls);
        } finally {
            // Placed in finally so it runs even when the wait or the assertion fails.
            TestSupport.backend();
        }
    }

    void online(boolean connected) {
        // Connected means a CONNECTED wifi NetworkInfo; disconnected means no active network at
        // all.
        NetworkInfo info = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

}
