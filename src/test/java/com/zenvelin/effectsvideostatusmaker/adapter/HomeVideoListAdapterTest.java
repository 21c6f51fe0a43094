/*
 * Tests favourites. The heart in a HomeVideoListAdapter cell stores the EffectClass through
 * EffectDbHelper's ORMLite DAO, and DownloadedVideoActivity, opened from the drawer, lists the
 * stored effects and removes one when its heart is tapped again. Each test loads the home grid
 * from the backend and lays a RecyclerView out so the wanted view holder exists. It then clicks
 * the heart and reads the database back. cell and storedNames are the shared helpers.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.db.EffectDbHelper;
import support.TestSupport;

/** Favourites: the heart in the home grid stores the effect; the drawer's Favourites screen lists it and un-hearting there removes it. */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoListAdapterTest {

    @Before
    public void freshHelper() {
        // ORMLite keeps one helper per process; each test's app has its own database file.
        OpenHelperManager.setHelper(null);
    }

    @Test
    public void heartStoresFavouriteAndFavouritesScreenRemovesIt() throws Exception {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> main.videoAdapter.getItemCount() > 0, 10000);
        // Seven favourites are stored directly first, so the clicked effect becomes the eighth
        // stored row (index 7).
        for (int i = 0; i < 7; i++) {
            EffectClass extra = new EffectClass();
            extra.setName("Extra " + i);
            main.videoAdapter.addFavorite(extra);
        }
        EffectClass effect = (EffectClass) main.videoAdapter.items.get(0);
        HomeVideoListAdapter.MyViewHolder cell = cell(main.frameListRecyclerView, 0);
        assertEquals(effect.getName(), cell.effectNameTextView.getText().toString());

        cell.favoriteBtn.performClick();
        assertEquals(effect.getName(), storedNames(main).get(7));
        // Cleared so the next started activity is the one from the drawer click.
        shadowOf(main).clearNextStartedActivities();

        RecyclerView drawer = main.findViewById(R.id.rv_drawer_list);
        drawer.measure(0, 0);
        // The drawer is laid out at 600x2000 so its view holders exist; position 1 is the entry
        // that opens the favourites screen.
        drawer.layout(0, 0, 600, 2000);
        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadedVideoActivity.class.getName(), intent.getComponent().getClassName());

        DownloadedVideoActivity favourites = Robolectric.buildActivity(DownloadedVideoActivity.class, intent).setup().get();
        assertEquals(favourites.getString(R.string.favourite_effects_title), favourites.title.getText().toString());
        // 10 items are the 8 stored effects plus null slots at indexes 4 and 9, which puts the
        // eighth stored effect at position 8.
        assertEquals(10, favourites.adapter.getItemCount());
        HomeVideoListAdapter.MyViewHolder row = cell(favourites.downloadedVideoRecyclerView, 8);
        assertEquals(effect.getName(), row.effectNameTextView.getText().toString());

        row.favoriteBtn.performClick();
        // After unhearting, 7 rows remain and the adapter holds 8 items (7 effects plus the slot
        // at index 4), so the last stored effect sits at position 7.
        assertEquals(7, storedNames(favourites).size());
        assertEquals(8, favourites.adapter.getItemCount());
        assertEquals(storedNames(favourites).get(6), ((EffectClass) favourites.adapter.items.get(7)).getName());

        // All removed elsewhere, the reload on a returned result shows the empty view.
        TableUtils.clearTable(new EffectDbHelper(favourites).getConnectionSource(), EffectClass.class);
        // This test calls onActivityResult directly with the request code and RESULT_OK, so the
        // screen reloads from the emptied table.
        favourites.onActivityResult(DownloadedVideoActivity.requestCode, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, favourites.noVideoView.getVisibility());
    }

    @Test
    public void favouriteKeepsTheEffectsFields() throws Exception {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> main.videoAdapter.getItemCount() > 0, 10000);
        EffectClass first = (EffectClass) main.videoAdapter.items.get(0);
        cell(main.frameListRecyclerView, 0).favoriteBtn.performClick();

        // The database is fresh for this test, so the only stored row is the clicked effect.
        EffectClass stored = new EffectDbHelper(main).getDao().queryForAll().get(0);
        assertEquals(first.getId(), stored.getId());
        assertEquals(first.getAsset_url(), stored.getAsset_url());
        assertEquals(first.getAsset_name(), stored.getAsset_name());
        assertEquals(first.getVideo_url(), stored.getVideo_url());
        assertEquals(first.getImage_url(), stored.getImage_url());
        assertEquals(first.getWidth(), stored.getWidth());
        assertEquals(first.getHeight(), stored.getHeight());
        assertEquals(first.getDuration(), stored.getDuration());
        assertEquals(first.getIs_image(), stored.getIs_image());
    }

    private static HomeVideoListAdapter.MyViewHolder cell(RecyclerView list, int position) {
        // A fixed 1080x4000 layout binds enough rows; findViewHolderForAdapterPosition returns
        // null for a position that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (HomeVideoListAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> storedNames(android.content.Context context) throws Exception {
        List<String> names = new java.util.ArrayList<>();
        // The tests index into this list, so they rely on queryForAll returning rows in the order
        // they were stored.
        for (EffectClass stored : new EffectDbHelper(context).getDao().queryForAll()) {
            names.add(stored.getName());
        }
        return names;
    }
}
