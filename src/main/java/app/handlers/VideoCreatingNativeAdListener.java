package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import f.g.b.c.a.b_2;

/**
 * Native ad listener for VideoCreatingActivity. d() reveals the container, and a(int) only logs,
 * with no retry.
 */
public class VideoCreatingNativeAdListener extends b_2 {
    public final VideoCreatingActivity activity;

    public VideoCreatingNativeAdListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        Log.e("NATIVE AD LOADED+++", "");
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        Log.e("NATIVEADFAILE+++", String.valueOf(i));
    }
}
