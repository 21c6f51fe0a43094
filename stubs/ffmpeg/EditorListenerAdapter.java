// Stand-in for the FFmpegCmd listener adapter: hands each callback of the worker thread on to the app's OnEditorListener on the main thread.
package ffmpeg;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;

public class EditorListenerAdapter implements OnEditorListener {
    private final OnEditorListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EditorListenerAdapter(OnEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        handler.post(listener::onSuccess);
    }

    @Override
    public void onFailure() {
        handler.post(listener::onFailure);
    }

    @Override
    public void onProgress(float progress) {
        handler.post(() -> listener.onProgress(progress));
    }
}
