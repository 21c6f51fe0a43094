/*
 * Runs MainActivity against the local test backend and checks the effect grid it builds from each
 * effects request. It covers the launch sort, tab sorts, search, paging on scroll, pull to refresh
 * and the offline case. TestSupport records every effects request the backend receives. Each step
 * notes how many requests were sent before acting, then waits until a newer one is recorded and
 * the activity is no longer loading, so query parameters are read from exactly that request. The
 * adapter holds effects with null slots for ads, and names keeps those nulls.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvelin.effectsvideostatusmaker.EffectVideoApplication;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.effects.Constants;
import app.network.NetworkMonitor;
import app.prefs.AppPrefs;
import backend.BackendServer;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Its request log is emptied before each test, so index 0 is always the current test's first
     * request.
     */
    BackendServer backend;
    Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.get(TestSupport.backend());
        backend.requests.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void launchSetsUpTheAppAndFillsTheGrid() throws Exception {
        // A new process: the monitor singleton and the saved push id are made again by the application's own setup.
        NetworkMonitor.instance = null;
        // Clearing the app preferences removes the saved push id, so the check below passes only
        // if onCreate stores a new one.
        AppPrefs.create(app).sharedPreferences.edit().clear().commit();
        app.onCreate();
        assertTrue(app instanceof EffectVideoApplication);
        // The monitor built in onCreate keeps a reference to the application itself.
        assertSame(app, NetworkMonitor.instance.contextRef.get());
        assertNotNull(AppPrefs.create(app).sharedPreferences.getString(Constants.oneSignalIdKey, null));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().get();
        waitLoaded(activity, 0);

        // Seven effects fill eight cells: the fifth cell, index 4, is an ad slot held as null in
        // the adapter.
        assertEquals(7, activity.effects.size());
        assertEquals(8, activity.videoAdapter.getItemCount());
        assertNull(activity.videoAdapter.items.get(4));
        assertEquals(4, activity.tabLayout.getTabCount());
        // The launch loads with order_by 4, the same sort that back from a search restores.
        assertEquals("4", query(0, "order_by"));
        View firstCell = activity.frameListRecyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals(activity.effects.get(0).getName(), ((TextView) firstCell.findViewById(R.id.tv_theme_name)).getText().toString());
        // Laying the grid out 4000 px tall gives the ad cell at position 4 a view to click.
        activity.frameListRecyclerView.layout(0, 0, activity.frameListRecyclerView.getWidth(), 4000);
        activity.frameListRecyclerView.getLayoutManager().findViewByPosition(4).findViewById(R.id.cv_static_ad_image).performClick();
        // The ad cell opens the other app's store link.
        assertEquals(Uri.parse(Constants.otherAppStoreLink), shadowOf(activity).getNextStartedActivity().getData());
        // Launching registers a receiver for connectivity changes.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    @Test
    public void browseTabPagesAndRefresh() throws Exception {
        MainActivity activity = launch();
        // The second tab lists the newest effects, with the ad slot again at index 4.
        clickTab(activity, 1);
        List<String> newest = Arrays.asList("Silver Screen", "Midnight Blue", "Golden Reel", "Mint Fresh", null, "Rose Garden", "Film Strip", "Ocean Breeze");
        assertEquals(newest, names(activity));

        // A search followed by back returns to the second tab's list before paging is tried.
        activity.findViewById(R.id.ll_searchbar).performClick();
        int sent = TestSupport.videoRequests().size();
        activity.searchEffectName.setText("golden");
        waitLoaded(activity, sent);
        sent = TestSupport.videoRequests().size();
        activity.onBackPressed();
        waitLoaded(activity, sent);
        sent = TestSupport.videoRequests().size();
        // Scrolling down past the loaded cells requests the next page; skip 7 counts the effects
        // already loaded, not the ad slots.
        activity.frameListRecyclerView.scrollBy(0, 400);
        waitLoaded(activity, sent);
        assertEquals("7", query(sent, "skip"));
        List<String> paged = new ArrayList<>(newest);
        // The next page appends two effects and one more ad slot after the first eight cells.
        paged.addAll(Arrays.asList("Golden Hour", null, "Neon Glow"));
        assertEquals(paged, names(activity));

        sent = TestSupport.videoRequests().size();
        // Refresh reloads from skip 0, replaces the paged list with the first page and stops the
        // spinner.
        activity.onRefresh();
        waitLoaded(activity, sent);
        assertEquals("0", query(sent, "skip"));
        assertEquals(newest, names(activity));
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void searchByName() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.ll_searchbar).performClick();
        assertEquals(View.VISIBLE, activity.searchEffectName.getVisibility());
        int sent = TestSupport.videoRequests().size();
        // Typing alone sends the search request, and a search uses order_by 1.
        activity.searchEffectName.setText("golden");
        waitLoaded(activity, sent);
        assertEquals(Arrays.asList("Golden Reel", "Golden Hour"), names(activity));
        assertEquals("golden", query(sent, "search"));
        assertEquals("1", query(sent, "order_by"));
    }

    @Test
    public void searchWithNoResultShowsNoDataAndBackRestoresTheTabSort() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.ll_searchbar).performClick();
        int sent = TestSupport.videoRequests().size();
        activity.searchEffectName.setText("zzz");
        waitLoaded(activity, sent);
        // An empty result swaps the grid for the no-data layout.
        assertEquals(View.VISIBLE, activity.noDataFoundLayout.getVisibility());
        assertEquals(View.GONE, activity.frameListRecyclerView.getVisibility());

        sent = TestSupport.videoRequests().size();
        activity.onBackPressed();
        waitLoaded(activity, sent);
        // Back clears the search and reloads with order_by 4 and an empty search parameter, which
        // shows the eight cells again.
        assertEquals("4", query(sent, "order_by"));
        assertEquals("", query(sent, "search"));
        assertEquals(8, activity.videoAdapter.getItemCount());
        assertEquals(View.GONE, activity.noDataFoundLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.frameListRecyclerView.getVisibility());
    }

    @Test
    public void offlineWithAShownGridOnlyToasts() throws Exception {
        MainActivity activity = launch();
        // With no active network the app treats itself as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        int sent = TestSupport.videoRequests().size();
        activity.onRefresh();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        // Offline with a grid already shown, refresh sends no request and only toasts, keeping the
        // grid and leaving the no-internet layout hidden.
        assertEquals(sent, TestSupport.videoRequests().size());
        assertEquals(8, activity.videoAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.swipeRefreshLayout.getVisibility());
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
    }

    MainActivity launch() throws Exception {
        // Each launch waits for its first effects request, which is index 0 because setUp emptied
        // the log.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitLoaded(activity, 0);
        return activity;
    }

    void clickTab(MainActivity activity, int position) throws Exception {
        int sent = TestSupport.videoRequests().size();
        ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(position).performClick();
        waitLoaded(activity, sent);
    }

    /** Waits for the answer to the next effects request after the first `sent` requests. */
    void waitLoaded(MainActivity activity, int sent) throws Exception {
        // Both conditions are needed: the count shows a new request went out, and loading being
        // false shows its answer was applied; the wait gives up after 10 s.
        TestSupport.idleUntil(() -> TestSupport.videoRequests().size() > sent && !activity.loading, 10000);
    }

    String query(int index, String name) {
        return TestSupport.videoRequest(index).getQueryParameter(name);
    }


    static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object item : activity.videoAdapter.items) {
            // Ad slots stay null, so the lists compare position by position.
            names.add(item == null ? null : ((EffectClass) item).getName());
        }
        return names;
    }
}
