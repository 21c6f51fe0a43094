package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    @Test
    public void savedVideosGetUniqueNamesInTheFolderMyCreationsLists() {
        Context context = RuntimeEnvironment.getApplication();
        File root = new File(Environment.getExternalStorageDirectory(), MediaUtils.APP_FOLDER);
        String first = MediaUtils.getOutputVideoPath(context);
        String second = MediaUtils.getOutputVideoPath(context);
        // two saves in the same millisecond still get two files
        assertNotEquals(first, second);
        assertEquals(root, new File(first).getParentFile());
        assertTrue(root.isDirectory());
        assertTrue(first.endsWith(".mp4"));
        assertEquals(root.getPath() + File.separator, MediaUtils.getRootDirectory(context));
        // work files stay apart from the saved videos
        assertEquals(root, new File(MediaUtils.getOutputDirectory(context)).getParentFile());
    }
}
