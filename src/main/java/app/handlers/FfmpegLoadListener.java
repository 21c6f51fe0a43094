package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import f.f.a.a.h_2;

/**
 * The activity argument is ignored. Both callbacks only log, and nothing else reacts to the
 * outcome.
 */
public class FfmpegLoadListener extends h_2 {
    public FfmpegLoadListener(VideoCreatingActivity activity) {

    }

    @Override
    public void b() {
        Log.e("Fail to Load Library","sdsf");
    }

    @Override
    public void c() {
        Log.e("Success to Load Library","sdsf");
    }
}
