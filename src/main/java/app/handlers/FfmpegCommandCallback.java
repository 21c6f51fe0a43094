package app.handlers;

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
    public void onFailure(String s) {
        Log.d("TrimVideoActivity", "FAILED with output : " + s);
        Toast.makeText(activity, "Video creating failed", 0).show();
    }

    @Override
    public void onSuccess(String s) {
        Log.d("TrimVideoActivity", "SUCCESS with output : " + s);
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
            Toast.makeText(activity, "Video created successfully", 0).show();
            Intent intent = new Intent();
            intent.putExtra(Constants.EXTRA_TRIMMED_VIDEO_PATH, activity.outputPath);
            // -1 is RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    @Override
    public void onProgress(String str) {
        Log.d("TrimVideoActivity", "progress : " + str);
        Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
        String str2 = new Scanner(str).findWithinHorizon(pattern, 0);

        if (str2 != null) {
            // Elapsed output time as hh:mm:ss.xx
            String[] split = str2.split(":");
            // Whole seconds only, so a clip shorter than 1 s gives 0 and progress is skipped.
            int endTime = (TrimVideoActivity.getEndTime(activity) - TrimVideoActivity.getStartTime(activity)) / 1000;
            if (endTime != 0) {
                // Example: time=00:01:05.50 on a 130 s clip gives 60 + 5.5 = 65.5 s, which is 50%.
                int parseInt = (Integer.parseInt(split[0]) * 3600) + (Integer.parseInt(split[1]) * 60);
                float parseFloat = (Float.parseFloat(split[2]) + ((float) parseInt)) / ((float) endTime);
                float f = parseFloat * 100.0f;
                // Output time can exceed the clip length, so cap the value at 100.
                if (f > 100.0f) {
                    f = 100.0f;
                }
                activity.circleProgressView.setValue(f);
                Log.d("FFMPEG_PROGRESS: ", "=======PROGRESS======== " + f);
            }
        }
    }

    @Override
    public void onStart() {
        Log.d("TrimVideoActivity", "Started command : ffmpeg ");
        activity.showProgressDialog();
    }
}
