// Stand-in for EpMedia's OnEditorListener: onSuccess(), a() failure, a(progress) with progress from 0 to 1.
package a;

public interface c_2 {
    void onSuccess();

    void a();

    void a(float progress);
}
