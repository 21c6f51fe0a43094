/*
 * Drives MainActivity's dialogs through real launches. They are steered by the "apprater"
 * preferences (launch_count, date_firstlaunch, dontshowagain) and by the app preferences that hold
 * the last update check time. Each launch goes through Robolectric's full setup, so values written
 * before it are what onCreate sees, and values read after it show what the activity stored.
 * Feedback and new-version data travel through the local test backend whose port setUp keeps.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zenvelin.effectsvideostatusmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;

import app.effects.Constants;
import backend.BackendServer;
import support.TestSupport;

/** MainActivity's rate, feedback, new-version and exit dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDialogsTest {

    /**
     * One day in milliseconds, used to push stored times back.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private int port;
    private SharedPreferences rater;

    @Before
    public void setUp() throws Exception {
        port = TestSupport.backend();
        // Mode 0 is Context.MODE_PRIVATE; this is the file in which the prompt counts launches.
        rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the intents started during setup, so getNextStartedActivity later returns only
        // what a dialog button started.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * A dialog field can still be null when a launch never built that dialog.
     */
    private static boolean showing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void ratePromptWaitsForThirdLaunchAndADayAndHappyFaceStopsIt() {
        // A first launch date of 1 ms after the epoch is long past, so only the count holds the
        // prompt back; this launch raises it from 1 to 2.
        rater.edit().putLong("launch_count", 1).putLong("date_firstlaunch", 1).apply();
        assertFalse(showing(launch().rateUsDialog));

        // With no first launch date, the next launch records the current time, so at count 3 the
        // day has not passed yet and no prompt shows.
        rater.edit().remove("date_firstlaunch").apply();
        assertFalse(showing(launch().rateUsDialog));
        assertEquals(3, rater.getLong("launch_count", 0));

        // Moving the recorded date back one day makes the fourth launch meet both conditions.
        rater.edit().putLong("date_firstlaunch", rater.getLong("date_firstlaunch", 0) - DAY).apply();
        MainActivity main = launch();
        assertTrue(showing(main.rateUsDialog));
        main.rateUsDialog.findViewById(R.id.ib_happy).performClick();
        assertFalse(main.rateUsDialog.isShowing());
        // The happy face stores dontshowagain and opens the store page, and no later launch shows
        // the prompt.
        assertTrue(rater.getBoolean("dontshowagain", false));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constants.appStoreLink, store.getDataString());

        assertFalse(showing(launch().rateUsDialog));
    }

    @Test
    public void sadFaceResetsPromptAndSendsWrittenFeedback() throws Exception {
        // A count of 5 and an old date make this launch show the prompt at once.
        rater.edit().putLong("launch_count", 5).putLong("date_firstlaunch", 1).apply();
        MainActivity main = launch();
        main.rateUsDialog.findViewById(R.id.ib_sad).performClick();
        // The sad face restarts the wait: the count goes to 0 and the first launch date moves to
        // the present.
        assertEquals(0, rater.getLong("launch_count", -1));
        assertTrue(rater.getLong("date_firstlaunch", 0) > 1);
        assertTrue(showing(main.feedbackDialog));

        List<String[]> received = BackendServer.get(port).feedback;
        int before = received.size();
        EditText text = main.feedbackDialog.findViewById(R.id.et_review_text);
        // Text of only spaces counts as empty, so only a toast appears and the dialog stays open.
        text.setText("   ");
        main.feedbackDialog.findViewById(R.id.bt_submit).performClick();
        assertEquals(main.getString(R.string.requred_text), ShadowToast.getTextOfLatestToast());
        assertTrue(main.feedbackDialog.isShowing());

        text.setText("More effects please");
        main.feedbackDialog.findViewById(R.id.bt_submit).performClick();
        assertFalse(main.feedbackDialog.isShowing());
        // Sending is asynchronous; the thank-you toast marks that the backend has answered, and
        // after that the backend holds one new entry of the push id and the text.
        TestSupport.idleUntil(() -> main.getString(R.string.thankx_feedback).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(before + 1, received.size());
        String[] sent = received.get(before);
        assertEquals(main.prefs.sharedPreferences.getString(Constants.oneSignalIdKey, null), sent[0]);
        assertNotEquals("", sent[0]);
        assertEquals("More effects please", sent[1]);
    }

    @Test
    public void updateCheckRunsADayAfterTheFirstAndShowsTheNewVersion() throws Exception {
        MainActivity main = launch();
        String recorded = main.prefs.sharedPreferences.getString(Constants.latestReleaseCheckTimeKey, "");
        // The first launch stores the check time but shows no new-version dialog.
        assertNotEquals("", recorded);
        assertFalse(showing(main.newVersionDialog));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long then = format.parse(recorded).getTime();
        main.prefs.sharedPreferences.edit().putString(Constants.latestReleaseCheckTimeKey, format.format(then - DAY - 30 * 60 * 1000)).apply();
        // The check time is written as yyyy-MM-dd HH:mm:ss; 24 h 30 min back does not yet count as
        // a day elapsed, while 25 h 1 min back does.
        assertFalse(main.isOneDayElapsed());

        main.prefs.sharedPreferences.edit().putString(Constants.latestReleaseCheckTimeKey, format.format(then - DAY - 61 * 60 * 1000)).apply();
        MainActivity next = launch();
        TestSupport.idleUntil(() -> next.newVersionDialog.isShowing(), 10000);
        // The next launch checks again, stores a time no earlier than the first, and fills the
        // dialog from the backend's release.
        assertTrue(format.parse(next.prefs.sharedPreferences.getString(Constants.latestReleaseCheckTimeKey, "")).getTime() >= then);
        assertEquals("1.1 " + next.getString(R.string.new_version_available), next.versionNameView.getText().toString());
        assertEquals("New effects and faster rendering", next.whatsNewView.getText().toString());

        // Later only dismisses the dialog; Update dismisses it and opens the store page.
        next.newVersionDialog.findViewById(R.id.bt_later).performClick();
        assertFalse(next.newVersionDialog.isShowing());
        next.newVersionDialog.show();
        next.newVersionDialog.findViewById(R.id.bt_update).performClick();
        assertFalse(next.newVersionDialog.isShowing());
        assertEquals(Constants.appStoreLink, shadowOf(next).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity main = launch();
        // Back shows a confirmation; Cancel keeps the activity, and Yes finishes it.
        main.onBackPressed();
        assertTrue(main.goBackDialog.isShowing());
        assertEquals(main.getString(R.string.sure_close_app), ((TextView) main.goBackDialog.findViewById(R.id.tv_dialog_text)).getText().toString());
        main.goBackDialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(main.goBackDialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        main.goBackDialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(main.isFinishing());
    }
}
