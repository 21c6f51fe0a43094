/*
 * Retrofit callback for the app store's newest-apps request. Either outcome hides the progress
 * indicator first. A non-null body with a non-empty data list hides the no-internet text, shows
 * the newest list and its title, stores the list on the activity and builds the list. A null body,
 * an empty list or a failure leaves the views as they were; a failure is only logged.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.Service.ResponseData;
import com.zenvelin.effectsvideostatusmaker.dashboard.AppStoreActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.AppCenter;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class NewestAppsCallback implements Callback<ResponseData<ArrayList<AppCenter>>> {
    public final AppStoreActivity activity;

    public NewestAppsCallback(AppStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<AppCenter>>> call, Response<ResponseData<ArrayList<AppCenter>>> response) {
        activity.hideProgress();
        if (response.body() != null && response.body().data.size() != 0) {
            activity.noInternetText.setVisibility(View.GONE);
            activity.newestListRecyclerView.setVisibility(View.VISIBLE);
            activity.newestTitle.setVisibility(View.VISIBLE);
            activity.newestItems = response.body().data;
            activity.setupNewestList();
        }
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<AppCenter>>> call, Throwable th) {
        activity.hideProgress();
        Log.d("TAG", "ResponseData = " + th.toString());
    }
}
