// Stand-in for Google Mobile Ads' internal native ad image, whose b is the drawable.
package f.g.b.c.h.a;

import android.graphics.drawable.Drawable;

public class ia {
    public Drawable b;
}
