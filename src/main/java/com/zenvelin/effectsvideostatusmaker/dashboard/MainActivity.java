/*
 * Runs the home screen, which shows effect videos in a two-column staggered grid fetched page by
 * page from a remote API, with sort tabs, a search bar, a side drawer, rating, feedback and update
 * dialogs, and banner and native ads. onCreate binds the views, starts the ads, builds the dialogs
 * and may show the rate prompt, and then calls setupFrameList, which makes the first
 * loadVideos(true) call. loadVideos builds each request from sortOrder, offset, the search text
 * and the shown ids, sets loading, and passes the reply to an EffectListCallback holding this
 * activity. Tab changes, pull-to-refresh, search toggling, back presses and reconnects all reset
 * parts of this shared state and then call loadVideos(true). The listener and callback objects
 * from app.handlers are constructed with this activity, and its state sits in public fields.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;
import com.zenvelin.effectsvideostatusmaker.EffectVideoApplication;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.Service.VideoStatusClient;
import com.zenvelin.effectsvideostatusmaker.adapter.HomeVideoListAdapter;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import app.api.ApiService;
import app.effects.Constants;
import app.effects.EffectActivity;
import app.handlers.MainScrollListener;
import app.handlers.MainBannerAdListener;
import app.handlers.MainFlagResetRunnable;
import app.handlers.MainNativeAdDisplayListener;
import app.handlers.MainNativeAdStorer;
import app.handlers.MainNativeAdViewListener;
import app.handlers.MainNativeAdFailListener;
import app.handlers.MainSearchWatcher;
import app.handlers.MainTabSelectedListener;
import app.handlers.EffectListCallback;
import app.handlers.FeedbackSubmitCallback;
import app.handlers.VersionCheckCallback;
import app.timeline.UniformSpacingDecoration;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.NativeAd;
import app.util.MediaUtils;
import app.network.NetworkMonitor;
import app.network.NetworkListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements NetworkListener to get connectivity changes and the swipe-refresh listener for
 * pull-to-refresh. prefs and loadInterstitialAd, used below, come from the EffectActivity
 * superclass chain.
 */
public class MainActivity extends EffectActivity implements NetworkListener,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.dl_drawer_layout_main)
    public DrawerLayout drawerLayout;

    @BindView(R.id.tablayout)
    public TabLayout tabLayout;

    @BindView(R.id.swipeContainer)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_frame_list)
    public RecyclerView frameListRecyclerView;

    /**
     * Not bound by ButterKnife. It stays null until setupFrameList runs at the end of onCreate,
     * and loadVideos dereferences it, so no load may start before that point.
     */
    public HomeVideoListAdapter videoAdapter;

    @BindView(R.id.spin_kit)
    public SpinKitView progressBar;

    @BindView(R.id.lv_progress_container)
    public LinearLayout progressContainer;

    @BindView(R.id.iv_searchbar_tital)
    public ImageView searchBarTitle;

    @BindView(R.id.iv_search_icon)
    public ImageView searchIcon;

    @BindView(R.id.et_search_effect)
    public EditText searchEffectName;

    /**
     * Tracks the search toggle. onSearchIcon flips it, onCLickSearchBar sets it true and
     * onBackPressed sets it false.
     */
    public boolean searchOpen;

    /**
     * The effects fetched so far. For every sort except random, its size is the offset of the next
     * page.
     */
    public List<EffectClass> effects = new ArrayList<>();
    public List<Object> displayedItems = new ArrayList<>();

    /**
     * Set true just before each request and checked by loadVideos and the sort methods. While it
     * is true, loads and sort changes are skipped, so the reply handling has to set it back to
     * false or the list stops loading.
     */
    public boolean loading;
    /**
     * Start index sent to the API. It is 0 for random order and for refreshes, and otherwise the
     * count of effects already loaded.
     */
    public int offset;
    public boolean hasMorePages = true;

    /**
     * The codes are sent as the sort parameter. Tab positions 1, 2 and 3 equal the codes of
     * NEWEST, POPULAR and OLD, while position 0 (random) maps to code 4. For that reason the
     * tab-to-sort conversions only special-case position 0.
     */
    public enum SortOrder {
        NEWEST(1),
        POPULAR(2),
        OLD(3),
        RANDOM(4);

        public final int code;

        SortOrder(int code) {
            this.code = code;
        }
    }

    /**
     * Flag for scheduleOnce. While it is true, scheduleOnce refuses to schedule again.
     */
    public boolean scheduled = false;

    public Dialog goBackDialog;
    public Dialog newVersionDialog;
    public Dialog feedbackDialog;
    public Dialog rateUsDialog;
    public TextView versionNameView;
    public TextView whatsNewView;
    public NetworkMonitor networkMonitor;
    /**
     * Ids of effects already shown. They are sent as the exclusion list when the order is random,
     * and cleared whenever the list is rebuilt from scratch.
     */
    public ArrayList<String> shownEffectIds = new ArrayList<String>();
    /**
     * Created with the activity, so it posts to the main thread's looper. onDestroy removes
     * everything pending on it.
     */
    public Handler bannerRetryHandler = new Handler();

    public FrameLayout nativeAdContainer;
    public UnifiedNativeAd exitDialogNativeAd;
    public AdLoader nativeAdLoader;
    public AdLoader secondaryNativeAdLoader;
    public UnifiedNativeAd nativeAd;
    /**
     * Starts as RANDOM, so the sortByRandom call in setupTabs is a no-op. That keeps setupTabs
     * from calling loadVideos before videoAdapter exists.
     */
    public int sortOrder = SortOrder.RANDOM.code;
    /**
     * The space-separated id list from the most recent random-order request.
     */
    public String shownIdsQuery = "";
    @BindView(R.id.av_banner)
    public AdView bannerView;

    @BindView(R.id.rv_no_datafound_layout)
    public RelativeLayout noDataFoundLayout;

    @BindView(R.id.rv_no_internet)
    public RelativeLayout noInternetLayout;

    /**
     * Implemented in the native library loaded below. Its result is sent as the first argument of
     * every getEffectVideos call.
     */
    public static native String key();

    static {
        // Runs when the class is loaded, so the library is present before key() can be called.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The shared monitor must be set up before this activity starts. Without it, the activity
        // fails at once here instead of later on a null field.
        if (NetworkMonitor.instance == null) {
            throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
        }
        networkMonitor = NetworkMonitor.instance;
        // From here on, onConnectivityChanged can be called before setupFrameList has created videoAdapter,
        // which is why that callback checks for null.
        networkMonitor.addListener(this);
        loadBannerAd();
        setupTabs();
        swipeRefreshLayout.setOnRefreshListener(this);

        // Built before checkForUpdate, so the version dialog and its text views already exist when
        // a version reply arrives.
        buildNewVersionDialog();

        // Requests both storage permissions with request code 1, but only when neither of them is
        // granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // The exit dialog must exist before onBackPressed can show it.
        buildExitDialog();
        checkForUpdate();

        SharedPreferences preferences = getSharedPreferences("apprater", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        boolean ratePromptDue = false;

        // Once the user has tapped the happy icon, "dontshowagain" is true and launches are no
        // longer counted.
        if (!preferences.getBoolean("dontshowagain", false)) {

            // Counts this launch. Example: a stored value of 2 becomes 3, which meets the
            // threshold below.
            long launch_count = preferences.getLong("launch_count", 0);
            launch_count += 1;
            editor.putLong("launch_count", launch_count);

            Long date_firstLaunch = preferences.getLong("date_firstlaunch", 0);
            // On the first counted launch, 0 means no date is stored yet, so the current time
            // becomes the start of the one-day wait.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            // Due from the third launch on, once at least 86,400,000 ms (one day) have passed
            // since the first. Example: a third launch 30 hours after the first is due, while a
            // fourth launch 20 hours after it is not.
            if (launch_count >= 3 && System.currentTimeMillis() >= date_firstLaunch + (1 * 24 * 60 * 60 * 1000)) {
                ratePromptDue = true;
                //App Rating dialog will display here...
            } else {
                // Only the not-due path saves the counters. When the prompt is due, the dialog's
                // buttons write the values instead.
                editor.apply();
            }
        }

        if (ratePromptDue) {
            showRateDialog();
        }
        loadInterstitialAd();
        setupSearchWatcher();

        setupNativeAds();

        String adUnitId = getString(R.string.native_ad);
        // A second native loader on the same ad unit, with listeners for showing the ad. Unlike
        // setupNativeAds, its request carries the test device ids.
        this.secondaryNativeAdLoader = new AdLoader.Builder(this, adUnitId)
                .forUnifiedNativeAd(new MainNativeAdDisplayListener(this))
                .withAdListener(new MainNativeAdViewListener(this))
                .build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(Constants.testDeviceId1);
        requestBuilder.addTestDevice(Constants.testDeviceId2);
        requestBuilder.addTestDevice(Constants.testDeviceId3);
        requestBuilder.addTestDevice(Constants.testDeviceId6);
        requestBuilder.addTestDevice(Constants.testDeviceId4);
        requestBuilder.addTestDevice(Constants.testDeviceId5);
        secondaryNativeAdLoader.loadAd(requestBuilder.build());
        // Called last, so the first page is requested after the ads, dialogs and search watcher
        // are set up.
        setupFrameList();
    }


    @SuppressLint("ResourceType")
    public void setupTabs() {
        // Tabs are added as random, newest, popular, oldest, giving positions 0 to 3. The
        // tab-to-sort conversions elsewhere depend on this order.
        TabLayout.Tab randomTab = tabLayout.newTab();
        randomTab.setText(R.string.random);
        tabLayout.addTab(randomTab);
        TabLayout.Tab newestTab = tabLayout.newTab();
        newestTab.setText(R.string.newest);
        tabLayout.addTab(newestTab);
        TabLayout.Tab popularTab = tabLayout.newTab();
        popularTab.setText(R.string.popular);
        tabLayout.addTab(popularTab);
        TabLayout.Tab oldestTab = tabLayout.newTab();
        oldestTab.setText(R.string.oldest);
        tabLayout.addTab(oldestTab);
        tabLayout.setSelectedTabIndicatorHeight(10);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        sortByRandom();
        // Must run after the tabs exist, because it walks their views.
        applyTabFont();
        // Registered after the tabs are added, so the automatic selection of the first added tab
        // does not reach this listener.
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));
    }

    public void setupSearchWatcher() {
        searchEffectName.addTextChangedListener(new MainSearchWatcher(this));
    }

    public void setupFrameList() {
        // Two vertical columns of varying height.
        frameListRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoAdapter = new HomeVideoListAdapter(this, false);
        frameListRecyclerView.addItemDecoration(new UniformSpacingDecoration(EffectVideoApplication.appContext, 8));
        frameListRecyclerView.setAdapter(videoAdapter);
        // Without an item animator, changes to the list appear without item animations.
        frameListRecyclerView.setItemAnimator(null);
        frameListRecyclerView.addOnScrollListener(new MainScrollListener(this));
        loadVideos(true);
    }

    public void loadVideos(boolean refresh) {
        // The offline check comes before the loading guard. When data is already shown, only a
        // toast appears; on an empty list, the grid is swapped for the no-internet view.
        if (!MediaUtils.isNetworkAvailable(this)) {
            hideProgress();
            if (videoAdapter.getItemCount() > 0) {
                Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (loading) {
            return;
        }
        // The full-screen loader is shown only for refreshes or an empty list, not for appending
        // pages.
        if (refresh || videoAdapter.getItemCount() == 0) {
            showLoader();
        }

        // Random order always asks for offset 0 and relies on the exclusion list to avoid repeats.
        // Example: under NEWEST with 14 effects loaded, a non-refresh call asks for offset 14, and
        // a refresh asks for 0.
        if (sortOrder == SortOrder.RANDOM.code) {
            offset = 0;
        } else {
            if (refresh) {
                offset = 0;
            } else {
                offset = effects.size();
            }
        }

        String notIds = "";
        // The shown ids are left out only for random order. Example: ["12", "15"] becomes
        // "12 15 ", then "12 15", then "12,15". An id that contains a space is split into two.
        if (sortOrder == SortOrder.RANDOM.code) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < shownEffectIds.size(); i++) {
                builder.append(shownEffectIds.get(i) + " ");
            }
            shownIdsQuery = builder.toString();
            notIds = shownIdsQuery.trim().replace(" ", ",");
        }
        loading = true;
        String query = searchEffectName.getText().toString().trim();
        // A non-empty search overrides both the sort and the shown ids: it always searches
        // newest-first with no effect left out.
        if (!query.equals("")) {
            // The forced NEWEST stays in sortOrder after this call, until a tab change, refresh,
            // back press or search toggle restores it from the selected tab.
            sortOrder = SortOrder.NEWEST.code;
            notIds = null;
        }
        // Asks for 7 effects per page. The reply, together with the refresh flag, goes to
        // EffectListCallback.
        VideoStatusClient.createRetrofit(false).create(ApiService.class)
                .getEffectVideos(key(), offset, 7, sortOrder, query, notIds)
                .enqueue(new EffectListCallback(this, refresh));
    }

    /**
     * Connectivity callback. On reconnect it loads only if nothing is shown yet, and forgets any
     * shown ids with a full reload.
     */
    @Override
    public void onConnectivityChanged(boolean connected) {
        if (connected) {
            if (videoAdapter == null) return;
            // On an empty list, one load starts here. If it does, loading is already true, so the
            // second loadVideos call below returns early.
            if (videoAdapter.getItemCount() == 0) {
                loadVideos(true);
            }
            if(shownEffectIds != null) {
                if (shownEffectIds.size() > 0) {
                    shownEffectIds.clear();
                    effects.clear();
                    displayedItems.clear();
                    // Example: tab position 2 gives code 2 (POPULAR), while position 0 gives 4
                    // (RANDOM).
                    sortOrder = tabLayout.getSelectedTabPosition() == 0 ? SortOrder.RANDOM.code : tabLayout.getSelectedTabPosition();
                    loadVideos(true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With search open, back closes it and reloads the list under the tab's sort, and the exit
        // dialog is not shown.
        if (searchEffectName.getVisibility()== View.VISIBLE) {
            closeSearch();
            searchOpen = false;
            shownEffectIds.clear();
            sortOrder = tabLayout.getSelectedTabPosition() == 0 ? SortOrder.RANDOM.code : tabLayout.getSelectedTabPosition();
            loadVideos(true);
            return;
        }
        closeDrawer();
        // Keeps the exit dialog from being shown while the activity is finishing.
        if (isFinishing())return;
        goBackDialog.show();
    }


    /**
     * The tab strip is the TabLayout's first child, and each tab view under it is scanned for
     * TextViews to receive the asset font. A new Typeface is created from the asset for each
     * TextView found.
     */
    public void applyTabFont() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "bitter_regular.otf"));
                }
            }
        }
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    public void closeSearch() {
        searchIcon.setImageResource(R.drawable.search);
        searchBarTitle.setVisibility(View.VISIBLE);
        // Clearing the text also notifies the MainSearchWatcher added in setupSearchWatcher.
        searchEffectName.getText().clear();
        // INVISIBLE rather than GONE, so the field keeps its space in the layout.
        searchEffectName.setVisibility(View.INVISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchIcon.getWindowToken(), 0);
    }

    public void openSearchBar() {
        searchEffectName.setVisibility(View.VISIBLE);
        searchEffectName.requestFocus();
        searchIcon.setImageResource(R.drawable.ic_cancel);
        searchIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
        searchBarTitle.setVisibility(View.GONE);
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open for the newly focused field.
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @OnClick(R.id.iv_search_icon)
    public void onSearchIcon() {
        // Toggles search. Either way the query and shown ids are cleared and the list is reloaded with
        // the selected tab's sort.
        searchOpen = !searchOpen;
        if (searchOpen) {
            openSearchBar();
        } else {
            closeSearch();
        }
        if (videoAdapter.getItemCount() == 0 || searchEffectName != null){
            searchEffectName.getText().clear();
            shownEffectIds.clear();
            // Maps the selected tab position to its sort code, using the tab order set in
            // setupTabs.
            if (tabLayout.getSelectedTabPosition() == 0) {
                sortOrder = SortOrder.RANDOM.code;
            }
            if (tabLayout.getSelectedTabPosition() == 1) {
                sortOrder = SortOrder.NEWEST.code;
            }
            if (tabLayout.getSelectedTabPosition() == 2) {
                sortOrder = SortOrder.POPULAR.code;
            }
            if (tabLayout.getSelectedTabPosition() == 3) {
                sortOrder = SortOrder.OLD.code;
            }
            loadVideos(true);
        }
    }

    @OnClick(R.id.iv_searchbar_tital)
    public void onCLickSearchBar() {
        // Opens search without reloading. Because searchOpen is now true, the next tap on the icon
        // closes search.
        searchOpen = true;
        openSearchBar();
    }

    @OnClick(R.id.iv_menu_icon)
    public void onMenuDrawerClick() {
        closeSearch();
        openDrawer();
        // closeSearch has just emptied the query. Only when the no-data view is showing is the
        // list reloaded, with the sort restored from the selected tab.
        if(noDataFoundLayout.getVisibility() == View.VISIBLE) {
            if (tabLayout.getSelectedTabPosition() == 0) {
                sortOrder = SortOrder.RANDOM.code;
            }
            if (tabLayout.getSelectedTabPosition() == 1) {
                sortOrder = SortOrder.NEWEST.code;
            }
            if (tabLayout.getSelectedTabPosition() == 2) {
                sortOrder = SortOrder.POPULAR.code;
            }
            if (tabLayout.getSelectedTabPosition() == 3) {
                sortOrder = SortOrder.OLD.code;
            }
            loadVideos(true);
        }
    }

    public void showLoader() {
        // Each call attaches a new three-dot animation to the spinner.
        ThreeBounce threeBounce = new ThreeBounce();
        progressBar.setIndeterminateDrawable(threeBounce);
        progressBar.setActivated(true);
        progressContainer.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setActivated(false);
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when onResume runs before setupFrameList, so items are rebound only once the
        // adapter exists.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the query and hides the keyboard on leaving the screen. searchOpen keeps its
        // value and no reload happens.
        closeSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the banner's pending retry, so it never runs on the destroyed activity.
        bannerRetryHandler.removeCallbacksAndMessages(null);
    }

    public void sortByRandom() {
        // Skipped when random is already the order, which is also how the call in setupTabs
        // becomes a no-op. A change requested while a load is running is dropped.
        if (sortOrder != SortOrder.RANDOM.code) {
            if (loading) return;
            sortOrder = SortOrder.RANDOM.code;
            loadVideos(true);
        }
    }

    /**
     * Unlike the other sort methods, this has no same-order check, so choosing newest reloads page
     * 0 even when newest is already active.
     */
    public void sortByNewest() {
        if (loading) return;
        sortOrder = SortOrder.NEWEST.code;
        loadVideos(true);
    }

    public void sortByPopular() {
        if (sortOrder != SortOrder.POPULAR.code) {
            if (loading) return;
            sortOrder = SortOrder.POPULAR.code;
            loadVideos(true);
        }
    }

    public void sortByOldest() {
        if (sortOrder != SortOrder.OLD.code) {
            if (loading) return;
            sortOrder = SortOrder.OLD.code;
            loadVideos(true);
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while loading. The lists and shown ids are cleared before the tab's sort is restored
        // and page 0 is fetched.
        if (loading) return;
        shownEffectIds.clear();
        effects.clear();
        displayedItems.clear();
        swipeRefreshLayout.setRefreshing(true);

        if (tabLayout.getSelectedTabPosition() == 0) {
            sortOrder = SortOrder.RANDOM.code;
        }
        if (tabLayout.getSelectedTabPosition() == 1) {
            sortOrder = SortOrder.NEWEST.code;
        }
        if (tabLayout.getSelectedTabPosition() == 2) {
            sortOrder = SortOrder.POPULAR.code;
        }
        if (tabLayout.getSelectedTabPosition() == 3) {
            sortOrder = SortOrder.OLD.code;
        }
        loadVideos(true);
    }

    public void submitFeedback(String feedback) {
        // Offline, the feedback is dropped without a message. The id sent with it is the one
        // stored under Constants.oneSignalIdKey, or empty if none is stored.
        if (MediaUtils.isNetworkAvailable(this)) {
            VideoStatusClient.createRetrofit(false).create(ApiService.class)
                    .sendFeedback(prefs.sharedPreferences.getString(Constants.oneSignalIdKey, ""), feedback)
                    .enqueue(new FeedbackSubmitCallback(this));
        }
    }

    public void openAppStore() {
        startActivity(new Intent(this, AppStoreActivity.class));
    }

    public void openUpdateLink() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.appStoreLink)));
    }

    /**
     * The first call returns true and posts MainFlagResetRunnable to run 1000 ms later on this
     * thread's looper. While scheduled stays true, every call returns false.
     */
    public boolean scheduleOnce() {
        if (scheduled) {
            return false;
        } else {
            scheduled = true;
            // Schedule some event with runtime delay.
            new Handler().postDelayed(new MainFlagResetRunnable(this), 1000);
            return true;
        }
    }

    public boolean isOneDayElapsed() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            String formattedDate = df.format(c.getTime());
            // On the first run the current time is stored and false is returned, so no version
            // check happens on the very first launch.
            if (prefs.sharedPreferences.getString(Constants.latestReleaseCheckTimeKey, "") == "") {
                prefs.sharedPreferences.edit().putString(Constants.latestReleaseCheckTimeKey, formattedDate).apply();
                return false;
            }
            Date savedTime = df.parse(prefs.sharedPreferences.getString(Constants.latestReleaseCheckTimeKey, ""));
            Date currentTime = df.parse(formattedDate);

            // The times are formatted to whole seconds, so milliseconds are dropped before the
            // difference is taken.
            long diff = currentTime.getTime() - savedTime.getTime();

            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            Log.e("Version+++++", String.valueOf(diff));
            // toHours truncates, so this needs at least 25 full hours. Example: 24.5 hours gives
            // 24 and false; 25 hours gives true and stores the new check time. A parse failure is
            // logged and returns false.
            if (hours > 24) {
                prefs.sharedPreferences.edit().putString(Constants.latestReleaseCheckTimeKey, formattedDate).apply();
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception Date ", "" + e);
        }

        return false;
    }

    public void checkForUpdate() {
        // The latest-release request goes out at most once per elapsed window, and its reply goes
        // to VersionCheckCallback.
        if (isOneDayElapsed()) {
            VideoStatusClient.createRetrofit(false).create(ApiService.class).
                    getLatestRelease().enqueue(new VersionCheckCallback(this));
        }
    }

    /**
     * Built once in onCreate and shown by onBackPressed. nativeAdContainer sits inside this
     * dialog's layout, so any ad placed into it appears in the exit dialog.
     */
    public void buildExitDialog() {

        goBackDialog = new Dialog(this);
        goBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goBackDialog.setContentView(R.layout.dialog_go_back);

        TextView dialogText = goBackDialog.findViewById(R.id.tv_dialog_text);
        Button cancelBtn = goBackDialog.findViewById(R.id.bt_cancel);
        Button yesBtn = goBackDialog.findViewById(R.id.bt_yes);
        nativeAdContainer = goBackDialog.findViewById(R.id.native_ad_container);

        dialogText.setText(getString(R.string.sure_close_app));
        cancelBtn.setText(getString(R.string.cancel_title));
        yesBtn.setText(getString(R.string.close));

        cancelBtn.setOnClickListener(view -> {
            goBackDialog.dismiss();
        });

        yesBtn.setOnClickListener(view -> {
            goBackDialog.dismiss();
            // Confirming closes the dialog and then finishes the activity.
            finish();
        });
    }

    public void showRateDialog() {
        SharedPreferences preferences = getSharedPreferences("apprater", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        rateUsDialog = new Dialog(this);
        rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateUsDialog.setContentView(R.layout.dialog_rate_us);

        ImageButton sadIcon = rateUsDialog.findViewById(R.id.ib_sad);
        // Resetting the count and first-launch time brings the prompt back after three more
        // launches and another day. The feedback dialog then opens.
        sadIcon.setOnClickListener(view -> {
            rateUsDialog.dismiss();
            if (editor != null) {
                editor.putLong("launch_count", 0);
                editor.putLong("date_firstlaunch", System.currentTimeMillis());
                editor.apply();
            }
            showFeedbackDialog();
        });

        ImageButton happyIcon = rateUsDialog.findViewById(R.id.ib_happy);
        // Setting "dontshowagain" stops onCreate from counting launches or prompting again. The
        // store link opens next.
        happyIcon.setOnClickListener(view -> {
            rateUsDialog.dismiss();
            if (editor != null) {
                editor.putBoolean("dontshowagain", true);
                editor.apply();
            }
            openUpdateLink();
        });

        // The dialog is not shown on a finishing activity, but the listeners above are already
        // attached.
        if (isFinishing()) {
            return;
        } else {
            rateUsDialog.show();
        }

    }

    public void showFeedbackDialog() {

        feedbackDialog = new Dialog(this);
        feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        feedbackDialog.setContentView(R.layout.dialog_feedback);


        EditText editText = feedbackDialog.findViewById(R.id.et_review_text);

        Button cancelBtn = feedbackDialog.findViewById(R.id.bt_cancel);
        cancelBtn.setOnClickListener(view -> feedbackDialog.dismiss());

        Button submitBtn = feedbackDialog.findViewById(R.id.bt_submit);
        submitBtn.setOnClickListener(view -> {
            // Blank or whitespace-only text is rejected with a toast. Otherwise the untrimmed text
            // is sent.
            if (editText.getText().toString().trim().length() == 0) {
                Toast.makeText(this, getString(R.string.requred_text), Toast.LENGTH_SHORT).show();
                return;
            }
            feedbackDialog.dismiss();
            submitFeedback(editText.getText().toString());
        });

        feedbackDialog.show();
    }


    public void buildNewVersionDialog() {

        newVersionDialog = new Dialog(this);
        newVersionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newVersionDialog.setContentView(R.layout.dialog_new_version);
        // Back and outside taps do not close the dialog; only the later and update buttons do.
        newVersionDialog.setCancelable(false);

        // Kept in fields so the version name and release notes can be filled in before the dialog
        // is shown.
        versionNameView = newVersionDialog.findViewById(R.id.tv_version_name);
        whatsNewView = newVersionDialog.findViewById(R.id.tv_whats_new);

        Button laterBtn = newVersionDialog.findViewById(R.id.bt_later);
        laterBtn.setOnClickListener(view -> newVersionDialog.dismiss());

        Button updateBtn = newVersionDialog.findViewById(R.id.bt_update);
        updateBtn.setOnClickListener(view -> {
            newVersionDialog.dismiss();
            openUpdateLink();
        });
    }

    public void loadBannerAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(Constants.testDeviceId1);
        requestBuilder.addTestDevice(Constants.testDeviceId2);
        requestBuilder.addTestDevice(Constants.testDeviceId3);
        requestBuilder.addTestDevice(Constants.testDeviceId6);
        requestBuilder.addTestDevice(Constants.testDeviceId4);
        requestBuilder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = requestBuilder.build();
        // The listener is set before loadAd, so the result of this request reaches
        // MainBannerAdListener.
        bannerView.setAdListener(new MainBannerAdListener(MainActivity.this));
        bannerView.loadAd(adRequest);

    }

    public void setupNativeAds() {
        String adUnitId = getString(R.string.native_ad);
        // The primary native loader stores the loaded ad through MainNativeAdStorer, and failures
        // go to MainNativeAdFailListener. Its request has no test devices.
        this.nativeAdLoader = new AdLoader.Builder(this, adUnitId)
                .forUnifiedNativeAd(new MainNativeAdStorer(this))
                .withAdListener(new MainNativeAdFailListener(this))
                .build();
        this.nativeAdLoader.loadAd(new AdRequest.Builder().build());
    }

    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Every asset view is registered with the ad view first, so the getters below return them.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        // Optional assets (icon, store, rating, advertiser) are hidden when the ad lacks them and
        // shown otherwise. This matters when the same view is reused for another ad.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
