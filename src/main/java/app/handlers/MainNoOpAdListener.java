package app.handlers;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

import f.g.b.c.a.b_2;

/**
 * The constructor ignores the activity. The only behaviour is logging the int passed to a(int).
 */
public class MainNoOpAdListener extends b_2 {
    public MainNoOpAdListener(MainActivity activity) {

    }

    @Override
    public void a(int i) {
        Log.e("NATIVEADFAILE+++", String.valueOf(i));
    }
}
