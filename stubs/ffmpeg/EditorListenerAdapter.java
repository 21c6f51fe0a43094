// Stand-in for the FFmpegCmd listener adapter: hands each callback of the worker thread on to the app's c_2 on the main thread.
package ffmpeg;

import android.os.Handler;
import android.os.Looper;

import a.c_2;

public class EditorListenerAdapter implements c_2 {
    private final c_2 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EditorListenerAdapter(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        handler.post(listener::onSuccess);
    }

    @Override
    public void a() {
        handler.post(listener::a);
    }

    @Override
    public void a(float progress) {
        handler.post(() -> listener.a(progress));
    }
}
