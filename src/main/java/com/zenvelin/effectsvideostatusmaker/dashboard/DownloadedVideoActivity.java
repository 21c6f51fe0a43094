/*
 * Shows either the stored favourite effects or a "my videos" screen in a two-column grid, choosing
 * by the boolean "favourite" intent extra, with a banner ad and a native ad on the page. onCreate
 * binds views, sets the title texts, builds the adapter, then loads data and ads.
 * setupRecyclerView must run before loadEffects, because loadEffects hands its list to the
 * adapter. Only favourite mode reads rows, through the ORMLite helper, and it places the nativeAd
 * object after every fourth effect; removeItem undoes that spacing to find the effect to drop,
 * then rebuilds the list the same way. A matching result in onActivityResult reloads the list, and
 * onDestroy releases the helper and empties bannerRetryHandler.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.adapter.HomeVideoListAdapter;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdLoader;
import com.j256.ormlite.dao.Dao;
import app.db.EffectDbHelper;
import app.effects.Constants;
import app.effects.EffectActivity;
import app.handlers.DownloadedAdFailListener;
import app.handlers.DownloadedBannerAdListener;
import app.handlers.DownloadedNativeAdLoadedListener;
import app.timeline.UniformSpacingDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DownloadedVideoActivity extends EffectActivity {

    /**
     * Request code that onActivityResult compares against to decide on a reload; it is a mutable
     * static, so every instance shares it.
     */
    public static int requestCode = 12;
    @BindView(R.id.rv_video_list)
    public RecyclerView downloadedVideoRecyclerView;

    @BindView(R.id.av_banner)
    public AdView bannerView;

    @BindView(R.id.tv_title)
    public TextView title;

    @BindView(R.id.tv_empty_title)
    public TextView emptyTitleText;

    public HomeVideoListAdapter adapter;
    /**
     * Acquired lazily by loadEffects and released in onDestroy; null means no helper reference is
     * held.
     */
    public EffectDbHelper databaseHelper = null;
    /**
     * Set from the intent in onCreate; it decides the titles, the adapter's mode and whether
     * loadEffects queries anything at all.
     */
    public boolean favourite = false;
    /**
     * Rows from the last query; this stays null until loadEffects runs in favourite mode, and
     * removeItem relies on it being filled.
     */
    public List<EffectClass> effects;

    @BindView(R.id.rv_no_video_view)
    public RelativeLayout noVideoView;
    public AdLoader adLoader;
    public UnifiedNativeAd nativeAd;
    /**
     * Emptied in onDestroy, so no callback queued on it runs after the activity is gone.
     */
    public Handler bannerRetryHandler = new Handler();
    /**
     * Used by loadEffects and removeItem for the emptiness check; each of them clears it before
     * rebuilding.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public List<Object> displayedItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_video);
        ButterKnife.bind(this);
        // A missing extra defaults to false, which is the "my videos" mode.
        favourite = getIntent().getBooleanExtra("favourite", false);
        if (favourite) {
            title.setText(R.string.favourite_effects_title);
            emptyTitleText.setText(R.string.no_effects);
        } else {
            title.setText(R.string.my_videos_title);
            emptyTitleText.setText(R.string.no_video_files);
        }
        // The adapter must exist before loadEffects assigns adapter.items, and ButterKnife.bind
        // above must already have set the views these calls touch.
        setupRecyclerView();
        loadEffects();
        loadBannerAd();
        loadNativeAd();
    }

    public void loadEffects() {
        ArrayList<Object> newAddedList = new ArrayList<>();
        try {
            // In the other mode nothing is queried, and the adapter is left as setupRecyclerView
            // built it.
            if (favourite) {
                if (databaseHelper == null) {
                    // OpenHelperManager hands out a shared, reference-counted helper, and
                    // onDestroy balances this one acquisition with releaseHelper.
                    databaseHelper = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(this, EffectDbHelper.class);
                }
                Dao<EffectClass, Integer> effectDao = databaseHelper.getDao();
                // A SQLException from getDao or queryForAll is caught below and only printed; the
                // lists are then left as they were, because the clearing comes after this line.
                effects = effectDao.queryForAll();
                // A reload starts over, so the emptiness check and the ad slots count only this
                // call's entries.
                items.clear();
                displayedItems.clear();
                items.addAll(effects);
                if (items.size() == 0) {
                    // With no rows, the grid is hidden and the placeholder shown; the adapter is
                    // not updated in this branch.
                    showEmptyView();
                } else {
                    // displayedItems was just cleared and is only filled after the loop, so the
                    // slot number depends on newAddedList alone. With 3 effects no ad is added,
                    // and with 8 effects the list has 10 entries and ends on an ad.
                    for (int i = 0; i < effects.size(); i++) {
                        newAddedList.add(effects.get(i));
                        // every fifth slot of the list holds the native ad
                        int FromPosition = displayedItems.size()+newAddedList.size()+1;
                        // An ad follows every fourth effect, so indices 4, 9 and 14 hold ads.
                        if (FromPosition % 5 == 0) {
                            newAddedList.add(nativeAd);
                        }
                    }
                    displayedItems.addAll(newAddedList);
                    // The adapter receives newAddedList itself; displayedItems holds the same
                    // elements in a separate list.
                    adapter.items = newAddedList;
                    adapter.notifyDataSetChanged();
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a native-ad loader with a content listener and a failure listener, then sends one
     * request.
     */
    public void loadNativeAd() {
        String adUnitId = getString(R.string.native_ad);
        adLoader = new AdLoader.Builder(this, adUnitId)
                .forUnifiedNativeAd(new DownloadedNativeAdLoadedListener(this))
                .withAdListener(new DownloadedAdFailListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Takes the adapter position of an entry, with ad slots counted. It drops that effect from the
     * in-memory list only, then rebuilds the interleaved list. effects must already be filled by a
     * favourite-mode loadEffects.
     */
    public void removeItem(int position) {
        // map the adapter position to the effect index by skipping ad slots
        int adSlotsBefore = position / 5;
        // Example: position 6 gives 6 / 5 = 1 ad before it, so effects index 5. In the layout of
        // four effects, one ad, then effects 4 and 5, effect 5 sits at position 6.
        position = position - adSlotsBefore;
        ArrayList<Object> newAddList = new ArrayList<>();
        effects.remove(position);
        items.clear();
        for (EffectClass effect : effects) {
            newAddList.add(effect);
            // items was cleared above and is only reassigned after the loop, so, as in
            // loadEffects, the spacing depends on newAddList alone.
            int FromPosition = items.size()+newAddList.size()+1;
            if (FromPosition % 5 == 0) {
                newAddList.add(nativeAd);
            }
        }
        items = newAddList;
        // The rebuilt list is empty only when no effect remains, because an ad is only ever added
        // right after an effect.
        if (items.size() == 0) {
            showEmptyView();
        }
        adapter.items = newAddList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests one banner, with five test device ids from Constants registered on the request; the
     * listener is given this activity and receives the banner's ad events.
     */
    public void loadBannerAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(Constants.testDeviceId2);
        requestBuilder.addTestDevice(Constants.testDeviceId3);
        requestBuilder.addTestDevice(Constants.testDeviceId6);
        requestBuilder.addTestDevice(Constants.testDeviceId4);
        requestBuilder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = requestBuilder.build();
        bannerView.setAdListener(new DownloadedBannerAdListener(this));
        bannerView.loadAd(adRequest);
    }

    public void setupRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        downloadedVideoRecyclerView.setLayoutManager(layoutManager);
        if (favourite) {
            adapter = new HomeVideoListAdapter(this, true);
        } else {
            adapter = new HomeVideoListAdapter(this, false);
        }
        // Each call adds another decoration; onCreate calls this method once.
        downloadedVideoRecyclerView.addItemDecoration(new UniformSpacingDecoration(this, 8));
        downloadedVideoRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    /**
     * GONE takes the grid out of layout entirely, so the placeholder gets its space.
     */
    public void showEmptyView() {
        noVideoView.setVisibility(View.VISIBLE);
        downloadedVideoRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter requestCode hides the static field, so the field is reached through the
        // class name; only an OK result for that code triggers a reload.
        if (resultCode == RESULT_OK && requestCode == (DownloadedVideoActivity.requestCode)) {
            loadEffects();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token matches everything, so every pending callback and message is removed.
        bannerRetryHandler.removeCallbacksAndMessages(null);
        if (databaseHelper != null) {
            // This returns the reference taken in loadEffects, and nulling the field keeps each
            // acquisition paired with exactly one release.
            com.j256.ormlite.android.apptools.OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
