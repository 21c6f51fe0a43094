package f.g.b.c.h.a;

// Stand-in for Google Mobile Ads' internal native ad image, whose b is the drawable.

import android.graphics.drawable.Drawable;

public class ia {
    public Drawable b;
}
