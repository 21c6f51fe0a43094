package app.handlers;

import android.annotation.SuppressLint;
import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.Service.ResponseData;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import app.model.parcel.Option;

/**
 * Shows MainActivity's new-version dialog when the server reports a larger index.
 */
public class VersionCheckCallback implements k.f_2<ResponseData<Option>> {
    public final MainActivity activity;

    public VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(k.d_2<ResponseData<Option>> call, k.K<ResponseData<Option>> response) {
        try {
            // A null body shows nothing.
            if (response.b == null) {
                return;
            }
            // The dialog appears only when data.index is greater than 38.
            if (38 < response.b.data.index) {
                activity.whatsNewView.setText(response.b.data.label);
                activity.versionNameView.setText(response.b.data.url + " " + activity.getString(R.string.new_version_available));
                activity.newVersionDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(k.d_2<ResponseData<Option>> call, Throwable t) {
        Log.d("TAG", "ResponseData = " + t.toString());
    }
}
