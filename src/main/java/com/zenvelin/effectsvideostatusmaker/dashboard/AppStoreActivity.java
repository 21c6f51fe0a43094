/*
 * A screen showing two app lists, popular apps in a two-row horizontal grid and newest apps in a
 * vertical list, each fetched by its own Retrofit request. onCreate registers the screen with the
 * shared NetworkMonitor and, if a network is available, starts both requests, each of which shows
 * the progress overlay. Otherwise it shows the no-internet text and a toast. The requests are
 * handed to callbacks that hold this activity, which is why the item lists, setup methods and
 * hideProgress are public. When connectivity returns, any list that is still empty is requested
 * again.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.Service.VideoStatusClient;
import com.zenvelin.effectsvideostatusmaker.adapter.AppStoreNewestAdapter;
import com.zenvelin.effectsvideostatusmaker.adapter.AppStorePopularAdapter;
import com.zenvelin.effectsvideostatusmaker.modalclass.AppCenter;

import com.github.ybq.android.spinkit.style.ThreeBounce;
import app.util.MediaUtils;
import app.network.NetworkMonitor;
import app.network.NetworkListener;
import app.api.ApiService;
import app.handlers.NewestAppsCallback;
import app.handlers.PopularAppsCallback;
import app.effects.EffectActivity;

import java.util.ArrayList;

/**
 * Shows popular and newest apps fetched from the API. Reloads any list that is still empty when
 * onConnectivityChanged(true) is called.
 */
public class AppStoreActivity extends EffectActivity implements NetworkListener {
    // region @Binding
    @BindView(R.id.rv_popular_list)
    public RecyclerView popularListRecyclerView;
    @BindView(R.id.rv_newest_list)
    public RecyclerView newestListRecyclerView;
    @BindView(R.id.tv_newest_title)
    public TextView newestTitle;
    @BindView(R.id.tv_popular_title)
    public TextView popularTitle;
    @BindView(R.id.tv_no_internet)
    public TextView noInternetText;

    @BindView(R.id.spin_kit)
    public SpinKitView progressBar;
    @BindView(R.id.lv_progress_container)
    public LinearLayout progressContainer;

    // endregion

    public AppStorePopularAdapter popularAdapter;
    public AppStoreNewestAdapter newestAdapter;
    /**
     * Starts empty rather than null, so onConnectivityChanged sees size 0 and reloads until the
     * list is filled.
     */
    public ArrayList<AppCenter> popularItems = new ArrayList<>();
    public ArrayList<AppCenter> newestItems = new ArrayList<>();

    public NetworkMonitor networkMonitor;

    static {
        // Runs once when the class is first loaded. If the library cannot be loaded, class
        // initialisation fails before any activity is created.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_stores);
        // Must run before any view field is used; hideProgress and showProgress touch progressBar
        // and progressContainer.
        ButterKnife.bind(this);
        // The shared NetworkMonitor.instance must be set before this screen opens; otherwise onCreate
        // throws.
        if (NetworkMonitor.instance == null) {
            throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
        }
        networkMonitor = NetworkMonitor.instance;
        // From here on, connectivity changes reach onConnectivityChanged.
        networkMonitor.addListener(this);
        boolean isConnected = MediaUtils.isNetworkAvailable(this);
        if (isConnected) {
            loadPopularApps();
            loadNewestApps();
            // Returning skips the offline branch, so the progress overlay stays visible until
            // something calls hideProgress.
            return;
        }
        noInternetText.setVisibility(View.VISIBLE);
        hideProgress();
        Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.iv_Back})
    public void onClickBack() {
        finish();
    }

    public void loadNewestApps() {
        showProgress();
        // Each call builds a new Retrofit client and service. enqueue returns at once, and
        // NewestAppsCallback receives the result later on this activity.
        VideoStatusClient.createRetrofit(true).create(ApiService.class).getSortedApps("com.zenvelin.effectsvideostatusmaker").enqueue(new NewestAppsCallback(this));
    }

    public void loadPopularApps() {
        showProgress();
        VideoStatusClient.createRetrofit(true).create(ApiService.class).getApps("com.zenvelin.effectsvideostatusmaker").enqueue(new PopularAppsCallback(this));
    }

    public void hideProgress() {
        // Deactivates the spinner and removes the container from layout with GONE rather than just
        // hiding it.
        progressBar.setActivated(false);
        progressContainer.setVisibility(View.GONE);
    }

    public void setupNewestList() {
        newestAdapter = new AppStoreNewestAdapter(this, newestItems);
        newestListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newestListRecyclerView.setAdapter(newestAdapter);
    }

    public void setupPopularList() {
        popularAdapter = new AppStorePopularAdapter(this, popularItems);
        // Two rows that scroll horizontally, so items fill column by column.
        popularListRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false));
        popularListRecyclerView.setAdapter(popularAdapter);
    }

    /**
     * Logs the tapped app's name as an analytics event; nothing appears on screen.
     */
    public void logAppClick(String appName) {
        logEvent(appName);
    }

    public void showProgress() {
        // A new ThreeBounce drawable is set on every call, including when both loads start back to
        // back.
        ThreeBounce threeBounce = new ThreeBounce();
        progressBar.setIndeterminateDrawable(threeBounce);
        progressBar.setActivated(true);
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // The two checks are independent, so both lists can be requested. A list that is still
        // empty, whether its request failed or has not returned yet, is requested again.
        if (isConnected && (popularItems == null || popularItems.size() == 0)) {
            loadPopularApps();
        }
        if (isConnected && (newestItems == null || newestItems.size() == 0)) {
            loadNewestApps();
        }
    }
}
