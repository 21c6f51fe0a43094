package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Only logs: on success it logs response.raw().message(), on failure the throwable text, both under TAG.
 */
public class SaveVideoResponseCallback implements Callback<okhttp3.ResponseBody> {
    public SaveVideoResponseCallback(SaveVideoActivity saveVideoActivity) {
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        Log.d("TAG", "ResponseData = " + response.raw().message());
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        Log.d("TAG", "ResponseData = " + t.toString());
    }
}
