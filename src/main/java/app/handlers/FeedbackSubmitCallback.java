/*
 * Retrofit callback for a request whose response body is never read. Any response that arrives
 * triggers a thank-you toast, and a failed call only logs the throwable.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

public class FeedbackSubmitCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final MainActivity activity;

    public FeedbackSubmitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        // The HTTP status is not checked, so an error response also shows this toast.
        Toast.makeText(activity, activity.getString(R.string.thankx_feedback), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
        Log.d("TAG", "ResponseData = " + t.toString());
    }
}
