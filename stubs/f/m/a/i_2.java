// Stand-in for uCrop's UCrop under its shrunk name: reads the cropped image's Uri from the result.
package f.m.a;

import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

public class i_2 {
    public static Uri a(Intent intent) {
        return UCrop.getOutput(intent);
    }
}
