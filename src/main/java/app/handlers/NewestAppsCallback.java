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

public class NewestAppsCallback implements f_2<ResponseData<ArrayList<AppCenter>>> {
    public final AppStoreActivity activity;

    public NewestAppsCallback(AppStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<ResponseData<ArrayList<AppCenter>>> call, K<ResponseData<ArrayList<AppCenter>>> response) {
        // The progress indicator is hidden first, on both the success and the failure path.
        activity.hideProgress();
        // A null or empty body leaves the newest section as it was. A null data list throws here.
        if (response.b != null && response.b.data.size() != 0) {
            activity.noInternetText.setVisibility(View.GONE);
            activity.newestListRecyclerView.setVisibility(View.VISIBLE);
            activity.newestTitle.setVisibility(View.VISIBLE);
            activity.newestItems = (ArrayList<AppCenter>) response.b.data;
            activity.setupNewestList();
        }
    }

    @Override
    public void a(d_2<ResponseData<ArrayList<AppCenter>>> call, Throwable th) {
        activity.hideProgress();
        // Failure only logs, and the newest section keeps its current state.
        Log.d("TAG", "ResponseData = " + th.toString());
    }
}
