/*
 * A click handler that holds a TrimVideoActivity only to start from it a view intent for the store
 * search link in Constants.otherAppStoreLink.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import app.effects.Constants;

/**
 * Opens the maker's other apps in the store when the trim dialog's house ad is tapped.
 */
public class HouseAdClickListener implements View.OnClickListener {
    public final TrimVideoActivity activity;

    public HouseAdClickListener(TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The system picks the installed app that opens the link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.otherAppStoreLink)));
    }
}
