/*
 * Starts BackendServer and checks that /usr/bin/ffmpeg can be executed. It then finds the launcher
 * activity by querying the package manager for ACTION_MAIN with CATEGORY_LAUNCHER in the app's own
 * package, and builds and shows that activity. It waits until some visible list has cells, lets
 * the screen run for two more seconds, draws the decor view into a bitmap and writes it to
 * target/app-start.png. Native graphics mode makes the drawing produce real pixels.
 */
package launch;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import support.TestSupport;

/**
 * The start command (README, "Start"): the stand-in backend on loopback, the app's Application and its
 * launcher activity under Robolectric, and a PNG of the first screen once its list has loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        int port = TestSupport.backend();
        assertTrue("Debian's ffmpeg is missing", new File("/usr/bin/ffmpeg").canExecute());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("backend: http://localhost:" + port + "/  application: " + app.getClass().getName());

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first match is used; if the manifest declares no launcher, get(0) throws.
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        main.setClassName(app, launcher.name);
        System.out.println("launcher: " + launcher.name);
        // visible() attaches the window, so the decor view has a real size for the bitmap;
        // Bitmap.createBitmap throws on a width or height of 0.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), main).setup().visible().get();

        View root = activity.getWindow().getDecorView();
        TestSupport.idleUntil(() -> shownItems(root) > 0, 20000);
        // The deadline is fixed once, and idleUntil keeps running the looper until the clock
        // passes it, which takes about 2 s, with 5 s as a guard.
        long settle = System.currentTimeMillis() + 2000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > settle, 5000);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen (" + shownItems(root) + " list cells shown): " + png);
    }

    /** The cells of the lists shown on the screen (a closed drawer's list is not shown). */
    static int shownItems(View view) {
        // A RecyclerView counts its attached children only while shown, and its children are not
        // searched further.
        if (view instanceof RecyclerView) {
            return view.isShown() ? ((RecyclerView) view).getChildCount() : 0;
        }
        int count = 0;
        // Views that are neither lists nor groups add 0.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += shownItems(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
