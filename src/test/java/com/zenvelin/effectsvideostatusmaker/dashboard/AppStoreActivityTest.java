/*
 * One test opens AppStoreActivity against the local backend and waits until both adapters exist.
 * It then reads the app names shown in each list and taps items to check the ACTION_VIEW intents
 * they start. names lays a list out at a fixed size and collects the app_name text of every row.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelin.effectsvideostatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import support.TestSupport;

/** More apps: the newest and popular lists come from the app center; a tapped app opens its link. */
@RunWith(RobolectricTestRunner.class)
public class AppStoreActivityTest {

    @Test
    public void showsNewestAndPopularAppsAndOpensTappedLink() throws Exception {
        TestSupport.backend();
        AppStoreActivity store = Robolectric.buildActivity(AppStoreActivity.class).setup().get();
        // The adapters stay null until the app center answer has arrived.
        TestSupport.idleUntil(() -> store.newestAdapter != null && store.popularAdapter != null, 10000);

        // The two lists differ in both order and letter case, so the asserts pin which data each
        // list shows.
        assertEquals(List.of("QUOTE MAKER", "PHOTO COLLAGE", "MUSIC CUTTER", "SLIDESHOW MAKER"), names(store.newestListRecyclerView));
        assertEquals(List.of("Slideshow Maker", "Music Cutter", "Photo Collage", "Quote Maker"), names(store.popularListRecyclerView));
        assertEquals(View.GONE, store.noInternetText.getVisibility());
        assertEquals(View.GONE, store.progressContainer.getVisibility());

        // Tapping the first newest app opens its store link as an ACTION_VIEW intent.
        store.newestListRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent quoteMaker = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, quoteMaker.getAction());
        assertEquals("market://details?id=com.example.quotemaker", quoteMaker.getDataString());

        // Position 1 of the popular list is Music Cutter, so its link is expected.
        store.popularListRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("market://details?id=com.example.musiccutter", shadowOf(store).getNextStartedActivity().getDataString());
    }

    private static List<String> names(RecyclerView list) {
        // A fixed-size layout binds every row before they are read; an unbound position would give
        // a null view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }
}
