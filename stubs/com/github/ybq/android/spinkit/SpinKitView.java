// Stand-in for SpinKit's SpinKitView: an indeterminate ProgressBar showing the three-dot spinner drawable.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.ThreeBounce;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
        // Always the three-dot spinner here; the library's SpinKitView picks its sprite and colour
        // from the view's XML style attributes.
        setIndeterminateDrawable(new ThreeBounce());
    }
}
