// Stand-in for EpMedia's OnEditorListener: onSuccess(), onFailure(), onProgress(progress) with progress from 0 to 1.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
