package app.handlers;

import android.util.Log;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import f.g.b.c.a.b_2;

/**
 * Native ad listener for MainActivity. d() reveals the container, and a(int) only logs, with no
 * retry.
 */
public class MainNativeAdViewListener extends b_2 {
    public final MainActivity activity;

    public MainNativeAdViewListener(MainActivity activity) {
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
