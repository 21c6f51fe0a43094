/*
 * Switching tabs closes search, empties shownEffectIds, effects and displayedItems, scrolls to the
 * top and clears the loading flag. It then asks MainActivity for the ordering that matches the
 * selected position.
 */
package app.handlers;

import android.annotation.SuppressLint;

import com.google.android.material.tabs.TabLayout;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

/**
 * Only onTabSelected() acts. Reselecting a tab or leaving it does nothing.
 */
public class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @SuppressLint("ResourceType")
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.closeSearch();
        // All three lists are cleared before the sort call, so the ad-position count in
        // EffectListCallback starts again from zero for the new tab.
        activity.shownEffectIds.clear();
        activity.effects.clear();
        activity.displayedItems.clear();
        activity.frameListRecyclerView.scrollToPosition(0);
        activity.loading = false;
        // Positions map as 0 random, 1 newest, 2 popular and 3 oldest, read from tabLayout rather
        // than the tab argument. Any other position clears the lists and starts no load.
        if (activity.tabLayout.getSelectedTabPosition() == 0) {
            if (activity.scheduleOnce()) {
                activity.tabLayout.setSelected(false);
            }
            activity.sortByRandom();
        }
        if (activity.tabLayout.getSelectedTabPosition() == 1) {
            activity.sortByNewest();
        }
        if (activity.tabLayout.getSelectedTabPosition() == 2) {
            activity.sortByPopular();
        }
        if (activity.tabLayout.getSelectedTabPosition() == 3) {
            activity.sortByOldest();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
