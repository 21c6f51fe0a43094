package app.handlers;

import android.annotation.SuppressLint;
import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.Service.ResponseData;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import app.model.parcel.Option;

/**
 * Handles the response to an Option request and opens MainActivity.newVersionDialog when the
 * returned index is above 38, filling its two text views from the response.
 */
public class VersionCheckCallback implements retrofit2.Callback<ResponseData<Option>> {
    public final MainActivity activity;

    public VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(retrofit2.Call<ResponseData<Option>> call, retrofit2.Response<ResponseData<Option>> response) {
        // Any exception, such as one from a null data field, is caught and printed, and the dialog
        // stays hidden.
        try {
            // Retrofit gives a null body for an unsuccessful response, so error responses end here
            // without a dialog.
            if (response.body() == null) {
                return;
            }
            // The comparison is strict: an index of 39 shows the dialog, while 38 or lower does
            // nothing.
            if (38 < response.body().data.index) {
                activity.whatsNewView.setText(response.body().data.label);
                activity.versionNameView.setText(response.body().data.url + " " + activity.getString(R.string.new_version_available));
                activity.newVersionDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseData<Option>> call, Throwable t) {
        Log.d("TAG", "ResponseData = " + t.toString());
    }
}
