/*
 * Opens MainActivity against BackendServer, opens the drawer with the menu button and clicks all
 * seven rows in order, checking the intent each one starts. Robolectric runs no draw passes, so
 * settle() advances the clock and calls computeScroll by hand to finish the drawer's slide, and
 * row() measures and lays out the list so view holders exist. Every intent is read from one
 * ShadowActivity queue, which is cleared first so that anything started during setup is not taken
 * for a row's result. The first row is also timed, to pin down the delay before its activity
 * starts.
 */
package com.zenvelin.effectsvideostatusmaker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.AppStoreActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.effects.Constants;
import support.TestSupport;

/** The drawer in MainActivity: each row's action, then the row callback closes the drawer. */
@RunWith(RobolectricTestRunner.class)
public class DrawerFragmentTest {

    /**
     * Set at the start of the test and shared with the helpers below.
     */
    private MainActivity main;
    private RecyclerView rows;

    @Test
    public void eachRowRunsItsActionAndClosesTheDrawer() throws Exception {
        TestSupport.backend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rows = main.findViewById(R.id.rv_drawer_list);
        ShadowActivity shadow = shadowOf(main);
        shadow.clearNextStartedActivities();

        main.findViewById(R.id.ib_menu_drawer).performClick();
        settle();
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        // Seven rows, positions 0 to 6, each of which is clicked below.
        assertEquals(7, rows.getAdapter().getItemCount());

        View myVideosRow = row(0);
        assertEquals(main.getString(R.string.my_videos), ((TextView) myVideosRow.findViewById(R.id.tv_drawer_action_name)).getText().toString());
        myVideosRow.performClick();
        // The start is delayed by 300 ms: after 299 ms nothing has started, and one more
        // millisecond (299 + 1 = 300) starts MyCreationActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent myVideos = shadow.getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), myVideos.getComponent().getClassName());
        settle();
        // The drawer is closed after the row's action, once the slide has been settled.
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));

        // click() idles a full second, which is more than the 300 ms delay, so each row's intent
        // is already queued when it returns.
        click(1);
        Intent favourites = shadow.getNextStartedActivity();
        assertEquals(DownloadedVideoActivity.class.getName(), favourites.getComponent().getClassName());
        // Favourites opens the same DownloadedVideoActivity but with the "favourite" extra set to
        // true.
        assertTrue(favourites.getBooleanExtra("favourite", false));

        click(2);
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Constants.appStoreLink, share.getStringExtra(Intent.EXTRA_TEXT));

        // click() returns the row's title, which confirms that position 3 is the rate-us row.
        assertEquals(main.getString(R.string.drawer_rate_us), click(3));
        assertView(Constants.appStoreLink, shadow.getNextStartedActivity());

        click(4);
        assertEquals(AppStoreActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        click(5);
        assertView(Constants.facebookUrl, shadow.getNextStartedActivity());

        click(6);
        assertView(Constants.instagramUrl, shadow.getNextStartedActivity());
        // The drawer is closed again after the last row.
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
    }

    private View row(int position) {
        // An exact 600 by 2000 measure and layout binds the rows; without a layout,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row and lets the drawer settle; returns the row's title. */
    private String click(int position) {
        View row = row(position);
        row.performClick();
        settle();
        // The title is read from the same row view after the click and settle.
        return ((TextView) row.findViewById(R.id.tv_drawer_action_name)).getText().toString();
    }

    /** Lets the drawer's slide finish: the slide advances only on a draw pass, which the host never runs by itself. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll runs the scroll step a draw pass would have run, and the idle that follows
        // runs whatever that step posts.
        main.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares only the action and the data string, not the target package.
     */
    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
