/*
 * Wires MainActivity's twelve view fields and three click targets to views found under a source
 * view, and clears them again in unbind. Each lookup requires the id to exist, and the quoted text
 * names the field or method in the exception raised when it is absent. Click handling goes to
 * three listener objects, each holding this binding and the activity. The views they sit on are
 * kept in this binding's own fields, because only the search icon is also stored on the activity.
 * unbind may run once: it nulls every activity field, detaches the three listeners, then drops the
 * views.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.zenvelin.effectsvideostatusmaker.R;

import app.handlers.MainMenuDrawerClickListener;
import app.handlers.MainSearchBarClickListener;
import app.handlers.MainSearchClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * These click views are kept here so unbind can remove their listeners; searchIconView is the
     * same object as target.searchIcon.
     */
    public View searchIconView;
    public View searchBarView;
    public View menuDrawerView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.frameListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_frame_list, "field 'frameListRecyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'progressBar'", SpinKitView.class);
        target.progressContainer = Utils.findRequiredViewAsType(source, R.id.lv_progress_container, "field 'progressContainer'", LinearLayout.class);
        target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.rv_no_internet, "field 'noInternetLayout'", RelativeLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.searchBarTitle = Utils.findRequiredViewAsType(source, R.id.iv_searchbar_tital, "field 'searchBarTitle'", ImageView.class);
        target.searchEffectName = Utils.findRequiredViewAsType(source, R.id.et_search_effect, "field 'searchEffectName'", EditText.class);
        // The search icon is both a field and a click target, so it is found once as a plain View
        // and then cast, instead of using findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.iv_search_icon, "field 'searchIcon' and method 'onSearchIcon'");
        target.searchIcon = Utils.castView(view, R.id.iv_search_icon, "field 'searchIcon'", ImageView.class);
        searchIconView = view;
        view.setOnClickListener(new MainSearchClickListener(this,target));
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_drawer_layout_main, "field 'drawerLayout'", DrawerLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.rv_no_datafound_layout, "field 'noDataFoundLayout'", RelativeLayout.class);
        // The search bar and the menu button are only click targets; the activity gets no field
        // for either.
        view = Utils.findRequiredView(source, R.id.ll_searchbar, "method 'onCLickSearchBar'");
        searchBarView = view;
        view.setOnClickListener(new MainSearchBarClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ib_menu_drawer, "method 'onMenuDrawerClick'");
        menuDrawerView = view;
        view.setOnClickListener(new MainMenuDrawerClickListener(this,target));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind fails at the check above instead of
        // nulling fields twice.
        this.target = null;

        target.frameListRecyclerView = null;
        target.progressBar = null;
        target.progressContainer = null;
        target.noInternetLayout = null;
        target.bannerView = null;
        target.tabLayout = null;
        target.searchBarTitle = null;
        target.searchEffectName = null;
        target.searchIcon = null;
        target.drawerLayout = null;
        target.swipeRefreshLayout = null;
        target.noDataFoundLayout = null;

        // Listeners are detached through the views held here, because of the three only searchIcon
        // is reachable through the activity, and that field was already nulled.
        searchIconView.setOnClickListener(null);
        searchIconView = null;
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        menuDrawerView.setOnClickListener(null);
        menuDrawerView = null;
    }
}
