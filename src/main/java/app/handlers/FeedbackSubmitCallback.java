package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

/**
 * Thanks the user for feedback sent from MainActivity.
 */
public class FeedbackSubmitCallback implements k.f_2<h.P> {
    public final MainActivity activity;

    public FeedbackSubmitCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The thank-you toast is shown without inspecting the response.
     */
    @Override
    public void a(k.d_2<h.P> call, k.K<h.P> response) {
        Toast.makeText(activity, activity.getString(R.string.thankx_feedback), Toast.LENGTH_SHORT).show();
    }

    /**
     * A failure is only logged, and the user sees no message.
     */
    @Override
    public void a(k.d_2<h.P> call, Throwable t) {
        Log.d("TAG", "ResponseData = " + t.toString());
    }
}
