/*
 * Download callback for an effect archive on the play screen. Progress updates animate the
 * activity's progress bar, and a failure clears downloadFinished and wasPaused. On success it
 * unzips the archive under assetFolder, deletes the zip, pauses playback and dismisses the dialog,
 * then shows a toast and calls selectImage unless wasPaused is set.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import com.coolerfall.download.DownloadCallback;
import app.util.MediaUtils;

import java.io.File;

public class VideoPlayDownloadListener extends DownloadCallback {
    public final VideoPlayActivity activity;

    public VideoPlayDownloadListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onStart(int downloadId, long totalBytes) {
        Log.e("onStart: ", "");
    }

    @Override
    public void onProgress(int downloadId, long bytesDownloaded, long totalBytes) {
        // Gives a whole-number percent: 512 of 2048 bytes gives 51200 / 2048 = 25. Multiplying
        // before dividing keeps the value from truncating to 0.
        long progress = bytesDownloaded * 100L / totalBytes;

        Log.d("DOWNLOAD_PROGRESS", " " + progress);

        // downloadProgress still holds the previous percent here, so it must be updated after this call,
        // not before.
        activity.progressBar.animateProgress(0, activity.downloadProgress, ((int) progress));

        activity.downloadProgress = ((int) progress);
    }

    @Override
    public void onRetry(int downloadId) {
        Log.e("onRetry: ", "");
    }

    @Override
    public void onFailure(int downloadId, int errorCode, String errorMessage) {
        Log.e("Failed Download: ", errorMessage);

        // Clearing both flags lets a later attempt start from a not-finished, not-paused state.
        activity.downloadFinished = false;
        activity.wasPaused = false;
    }

    @Override
    public void onSuccess(int downloadId, String filePath) {
        Log.e("onSuccess: ", "");
        activity.downloadFinished = true;
        try {
            // The target is the assets directory plus assetFolder plus a separator, so the
            // contents land inside that folder.
            MediaUtils.unzip(filePath, MediaUtils.getAssetsDirectory(activity) +
                    activity.assetFolder + File.separator);

            File zipFile = new File(filePath);
            zipFile.delete();

            activity.pausePlayback();

            activity.dismissDownloadDialog();

            // If wasPaused was set while downloading, no toast is shown and selectImage is
            // skipped.
            if (activity.wasPaused) {
                return;
            }

            Toast.makeText(activity, "Downloaded successfully", Toast.LENGTH_SHORT).show();

            activity.selectImage(activity.effect, false);
        } catch (Error e) {
            Log.e("IOEXCEPTION: ", e.toString());
        }
    }
}
