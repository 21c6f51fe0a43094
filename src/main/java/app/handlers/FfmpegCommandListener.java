package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

import java.util.Calendar;
import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Listener for FFmpeg runs that drives progressView. It shows the rendered video after a run through
 * isVideoRendered.
 */
public class FfmpegCommandListener extends ExecuteBinaryResponseHandler {
    public final VideoCreatingActivity activity;

    public FfmpegCommandListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.e(" FFMPEG onStart :", "data");
        Log.d("START-TIME", Calendar.getInstance().getTime().toString());
    }

    @Override
    public void onProgress(String data) {
        Log.e(" FFMPEG onProgress :", data);

        // The pattern matches the digits, colons and dots after "time=". Horizon 0 searches the
        // whole progress line.
        Pattern re = Pattern.compile("(?<=time=)[\\d:.]*");
        String currentDuration = new Scanner(data).findWithinHorizon(re, 0);
        if (null != currentDuration) {
            String timeParts[] = currentDuration.split(":");
            // Progress is skipped while maxDuration is 0, which avoids dividing by zero.
            if (activity.maxDuration != 0) {
                // The result is in seconds, so maxDuration must be in seconds too.
                // Example: "00:01:30.50" gives 90.5; with maxDuration 181 that is 50%.
                float elapsedSeconds = (Integer.parseInt(timeParts[0]) * 3600) + (Integer.parseInt(timeParts[1]) * 60) + (Float.parseFloat(timeParts[2]));
                float progress = (elapsedSeconds / activity.maxDuration) * 100;
                // Progress is capped because the reported time can exceed maxDuration.
                if(progress>100f) progress = 100f;
                activity.progressView.setValue(progress);
                Log.d("FFMPEG_PROGRESS: ", "=======PROGRESS======== " + progress);
            }
        }
    }

    @Override
    public void onSuccess(String data) {
        Log.d("Success", "Video completed");
        // onFinish() reads this flag to decide whether to show the rendered video. onFailure(String) clears it.
        activity.isVideoRendered = true;
        activity.dismissLoadingDialog();
        Log.d("END-TIME", Calendar.getInstance().getTime().toString());
    }

    @Override
    public void onFailure(String data) {
        Log.e(" FFMPEG Failed :", data);
        activity.isVideoRendered = false;
        Toast.makeText(activity, "Video creating failed", Toast.LENGTH_SHORT).show();
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        Log.d("Finish", "Video finished");
        // Nothing happens while isGenerating is true, and isVideoRendered is kept for later.
        if (activity.isGenerating) return;
        if(activity.isVideoRendered) {
            Toast.makeText(activity,"Video creating Successful", Toast.LENGTH_SHORT).show();
            activity.showRenderedVideo();
            // The flag is cleared after showing it, so a repeated call does not show it
            // again.
            activity.isVideoRendered = false;
        }
    }
}
