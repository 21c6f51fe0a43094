/*
 * Callback for an ffmpeg trim job started by TrimVideoActivity. onStart shows the progress dialog,
 * and onProgress turns each line with a time= field into a percentage of the selected clip on
 * circleProgressView. onSuccess sets the trim-done flag. onFinish closes the dialog and resets the
 * progress value; only when the flag is set does it return outputPath as RESULT_OK and finish the
 * activity.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import app.effects.Constants;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

import java.util.Scanner;
import java.util.regex.Pattern;

public class FfmpegCommandCallback extends ExecuteBinaryResponseHandler {
    public final TrimVideoActivity activity;

    public FfmpegCommandCallback(TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        Log.d("TrimVideoActivity", "FAILED with output : " + message);
        // Shows only a toast here; onFinish is what closes the dialog and resets the progress
        // view.
        Toast.makeText(activity, "Video creating failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String message) {
        Log.d("TrimVideoActivity", "SUCCESS with output : " + message);
        // This flag is what lets onFinish() return the output path and finish the activity.
        TrimVideoActivity.setTrimDone(activity, true);
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
        activity.circleProgressView.setValue(0.0f);
        Log.d("TrimVideoActivity", "Finished command : ffmpeg ");
        // If onSuccess() never ran, onFinish() only resets the dialog and the progress value.
        if (TrimVideoActivity.isTrimDone(activity)) {
            Toast.makeText(activity, "Video created successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra(Constants.EXTRA_TRIMMED_VIDEO_PATH, activity.outputPath);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onProgress(String message) {
        Log.d("TrimVideoActivity", "progress : " + message);
        // The lookbehind keeps "time=" out of the match, so a line holding time=00:01:05.50 yields
        // 00:01:05.50.
        Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
        // A horizon of 0 lets the scanner search the whole line. A null result means the line had
        // no time field, and nothing is updated.
        String elapsedTime = new Scanner(message).findWithinHorizon(pattern, 0);

        if (elapsedTime != null) {
            // Elapsed output time as hh:mm:ss.xx
            String[] split = elapsedTime.split(":");
            // Clip length in whole seconds from the millisecond bounds, truncated: start 2000 and
            // end 12500 give 10. A clip under one second gives 0, and the division below is then
            // skipped.
            int clipSeconds = (TrimVideoActivity.getEndTime(activity) - TrimVideoActivity.getStartTime(activity)) / 1000;
            if (clipSeconds != 0) {
                int hourAndMinuteSeconds = (Integer.parseInt(split[0]) * 3600) + (Integer.parseInt(split[1]) * 60);
                // With a 10 s clip and time 00:00:05.00, the split gives 0 h, 0 min and 5.00 s, so
                // fraction is 5/10 and progress is 50. The seconds part is parsed as a float to
                // keep its decimals.
                float fraction = (Float.parseFloat(split[2]) + ((float) hourAndMinuteSeconds)) / ((float) clipSeconds);
                float progress = fraction * 100.0f;
                // Because clipSeconds is truncated, the elapsed time can pass it (10.4 s against
                // 10 gives 104), so the value is capped at 100.
                if (progress > 100.0f) {
                    progress = 100.0f;
                }
                activity.circleProgressView.setValue(progress);
                Log.d("FFMPEG_PROGRESS: ", "=======PROGRESS======== " + progress);
            }
        }
    }

    @Override
    public void onStart() {
        Log.d("TrimVideoActivity", "Started command : ffmpeg ");
        activity.showProgressDialog();
    }
}
