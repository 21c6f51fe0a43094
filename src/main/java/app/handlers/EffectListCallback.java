package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.Service.ResponseData;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a page of effects for MainActivity. It either replaces the list or appends to it, and
 * inserts native ad entries as it goes.
 */
public class EffectListCallback implements retrofit2.Callback<ResponseData<List<EffectClass>>> {

    public final MainActivity activity;
    public final boolean replaceExisting;

    public EffectListCallback(MainActivity activity, boolean replaceExisting) {
        this.activity = activity;
        this.replaceExisting = replaceExisting;
    }

    /**
     * The refresh spinner is stopped before the try block, so it stops even if the processing
     * below throws.
     */
    @Override
    public void onResponse(retrofit2.Call<ResponseData<List<EffectClass>>> call, retrofit2.Response<ResponseData<List<EffectClass>>> response) {
        activity.swipeRefreshLayout.setRefreshing(false);
        try {
            List items = new ArrayList();
            activity.hideProgress();
            activity.loading = false;
            if (!response.isSuccessful()) {
                return;
            }
            // displayedItems must be cleared before the loop, because the ad-position count reads
            // displayedItems.size(). Clearing it here restarts that count at zero.
            if (replaceExisting) {
                activity.displayedItems.clear();
                activity.effects.clear();
                activity.frameListRecyclerView.scrollToPosition(0);
            }
            activity.hideProgress();
            if (!response.isSuccessful()) {
                return;
            }
            if (activity.swipeRefreshLayout.getVisibility() == View.GONE) {
                activity.swipeRefreshLayout.setVisibility(View.VISIBLE);
                activity.noInternetLayout.setVisibility(View.GONE);
            }
            // An empty page clears hasMorePages, and a non-empty page sets it.
            activity.hasMorePages = !response.body().data.isEmpty();
            activity.effects.addAll(response.body().data);
            for (EffectClass item : response.body().data){
                items.add(item);
                // a native ad slot after every fifth entry
                if ((activity.displayedItems.size()+items.size()+1)%5==0) {
                    items.add(activity.nativeAd);
                }
                activity.shownEffectIds.add(item.getId());
            }
            activity.displayedItems.addAll(items);
            if (replaceExisting) {
                // Replace mode swaps in only this page's items. Append mode below adds them to the
                // existing list.
                activity.videoAdapter.items = items;
                activity.videoAdapter.notifyDataSetChanged();
                // When videoAdapter.getItemCount() returns 0, the empty-state layout is shown instead of the
                // list.
                if (activity.videoAdapter.getItemCount() == 0) {
                    activity.noDataFoundLayout.setVisibility(View.VISIBLE);
                    activity.frameListRecyclerView.setVisibility(View.GONE);
                } else {
                    activity.noDataFoundLayout.setVisibility(View.GONE);
                    activity.frameListRecyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.videoAdapter.items.addAll(items);
                activity.videoAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is left untouched here. Only the loading flag, the progress view and the spinner
     * are reset.
     */
    @Override
    public void onFailure(retrofit2.Call<ResponseData<List<EffectClass>>> call, Throwable t) {
        activity.loading = false;
        activity.hideProgress();
        Log.d("TAG", "ResponseData = " + t.toString());
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
