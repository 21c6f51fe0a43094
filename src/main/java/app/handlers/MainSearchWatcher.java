/*
 * A TextWatcher for MainActivity's search box that acts only after each edit and leaves the two
 * earlier callbacks empty.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;

/**
 * Reloads MainActivity's grid from the first page with the typed query. Clearing the box reloads
 * nothing here; the callers that clear it reload on their own.
 */
public class MainSearchWatcher implements TextWatcher {
    public final MainActivity activity;

    public MainSearchWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so spaces alone count as empty; every edit that leaves text starts
        // a reload, one per keystroke.
        if (s.toString().trim().length() > 0) {
            activity.loadVideos(true);
        }
    }
}
