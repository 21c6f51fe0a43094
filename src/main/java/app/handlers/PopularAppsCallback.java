package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.Service.ResponseData;
import com.zenvelin.effectsvideostatusmaker.dashboard.AppStoreActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.AppCenter;

import java.util.ArrayList;

import k.K;
import k.d_2;
import k.f_2;

public class PopularAppsCallback implements f_2<ResponseData<ArrayList<AppCenter>>> {
    public final AppStoreActivity activity;

    public PopularAppsCallback(AppStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<ResponseData<ArrayList<AppCenter>>> call, K<ResponseData<ArrayList<AppCenter>>> response) {
        // The progress indicator is hidden first, on both the success and the failure path.
        activity.hideProgress();
        // A null or empty body leaves the popular section as it was. A null data list throws here.
        if (response.b != null && response.b.data.size() != 0) {
            activity.popularListRecyclerView.setVisibility(View.VISIBLE);
            activity.noInternetText.setVisibility(View.GONE);
            activity.popularTitle.setVisibility(View.VISIBLE);
            activity.popularItems = (ArrayList<AppCenter>) response.b.data;
            activity.setupPopularList();
        }
    }

    @Override
    public void a(d_2<ResponseData<ArrayList<AppCenter>>> call, Throwable th) {
        activity.hideProgress();
        // Failure only logs, and the popular section keeps its current state.
        Log.d("TAG", "ResponseData = " + th.toString());
    }
}
