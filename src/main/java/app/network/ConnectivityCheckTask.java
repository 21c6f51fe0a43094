/*
 * An AsyncTask whose background step opens one HTTP connection to the address returned by
 * VideoStatusClient.getAPIKey(). The callback receives the outcome once, on the main thread,
 * through onPostExecute.
 */
package app.network;

import android.os.AsyncTask;

import com.zenvelin.effectsvideostatusmaker.Service.VideoStatusClient;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Started by ConnectivityReceiver on connect: checks off the main thread that the API host really
 * answers (any HTTP reply counts) and hands the result to the callback on the main thread.
 */
public class ConnectivityCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final Callback<Boolean> callback;

    public ConnectivityCheckTask(Callback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(VideoStatusClient.getAPIKey()).openConnection();
            // Connecting and reading are each capped at 5000 ms, after which the timeout exception
            // yields false.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Asking for the status code forces the request to be sent; the code itself is not
            // checked.
            connection.getResponseCode();
            connection.disconnect();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean connected) {
        callback.onResult(connected);
    }
}
