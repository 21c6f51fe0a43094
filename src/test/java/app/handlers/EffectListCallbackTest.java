/*
 * Robolectric tests of how MainActivity's effect grid pages in results from the local backend, and
 * of how EffectListCallback handles a failed or refused answer. Each test starts from an activity
 * whose first page has already been answered. The paging test scrolls the grid to trigger later
 * pages and checks the query parameters sent with each request. The failure test calls the
 * callback directly on an activity set into its loading state.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.BackendServer;
import okhttp3.ResponseBody;
import retrofit2.Response;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class EffectListCallbackTest {
    BackendServer backend;
    MainActivity activity;

    @Before
    public void launch() throws Exception {
        backend = BackendServer.get(TestSupport.backend());
        // Clearing the recorded requests makes the indexes given to waitAnswer and
        // TestSupport.videoRequest count from this activity's first request, which is index 0.
        backend.requests.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Waits for the first page to be answered before any test touches the grid.
        waitAnswer(0);
    }

    @Test
    public void randomPagesLeaveOutShownEffectsWithAnAdSlotEveryFifthUntilAnEmptyPage() throws Exception {
        List<Object> firstPage = new ArrayList<>(activity.videoAdapter.items);
        // The fifth item (index 4) of the first page is null, which is the ad slot named in the
        // test.
        assertNull(firstPage.get(4));

        activity.frameListRecyclerView.scrollBy(0, 400);
        waitAnswer(1);
        Uri second = TestSupport.videoRequest(1);
        assertEquals("4", second.getQueryParameter("order_by"));
        // Skip stays 0 on the second page; effects already shown are left out through not_ids
        // instead of by offset.
        assertEquals("0", second.getQueryParameter("skip"));
        // Both sides are compared as sets, so the order of ids in not_ids does not matter, only
        // that they are exactly the seven effects on the first page.
        assertEquals(new HashSet<>(activity.effects.subList(0, 7).stream().map(EffectClass::getId).toList()),
                new HashSet<>(Arrays.asList(second.getQueryParameter("not_ids").split(","))));
        List<Object> items = activity.videoAdapter.items;
        assertEquals(firstPage, items.subList(0, 8));
        // 11 items are 9 effects plus null slots at indexes 4 and 9, and the first page's 8 items
        // keep their places at the front.
        assertEquals(11, items.size());
        assertNull(items.get(9));
        assertEquals(9, activity.effects.size());

        activity.frameListRecyclerView.scrollBy(0, 400);
        waitAnswer(2);
        // The third request leaves out all 9 shown effects; its empty answer ends paging, so
        // hasMorePages turns false and the count stays at 11.
        assertEquals(9, TestSupport.videoRequest(2).getQueryParameter("not_ids").split(",").length);
        assertFalse(activity.hasMorePages);
        assertEquals(11, activity.videoAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.frameListRecyclerView.getVisibility());

        // Scrolling up and back down again must not start another load once there are no more
        // pages.
        activity.frameListRecyclerView.scrollBy(0, -400);
        activity.frameListRecyclerView.scrollBy(0, 400);
        assertFalse(activity.loading);
    }

    @Test
    public void failedAndRefusedAnswersKeepTheGrid() throws Exception {
        List<Object> shown = new ArrayList<>(activity.videoAdapter.items);
        // Loading flag, refresh indicator and progress container are all set by hand, so the
        // asserts show the callback clears each of them.
        activity.loading = true;
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.showLoader();
        new EffectListCallback(activity, true).onFailure(null, new IOException("offline"));
        assertFalse(activity.loading);
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        assertEquals(View.GONE, activity.progressContainer.getVisibility());
        assertEquals(shown, activity.videoAdapter.items);

        activity.loading = true;
        activity.showLoader();
        // A 500 answer with an empty body is handled like the failure: loading stops and the grid
        // and its 7 effects stay as they were.
        new EffectListCallback(activity, true).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertFalse(activity.loading);
        assertEquals(View.GONE, activity.progressContainer.getVisibility());
        assertEquals(shown, activity.videoAdapter.items);
        assertEquals(7, activity.effects.size());
    }

    /**
     * Polls until more than index video requests have reached the backend and loading has cleared;
     * index is the zero-based position of the expected request.
     */
    void waitAnswer(int index) throws Exception {
        TestSupport.idleUntil(() -> TestSupport.videoRequests().size() > index && !activity.loading, 10000);
    }
}
