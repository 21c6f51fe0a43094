/*
 * A click handler that keeps a VideoCreatingActivity only to start from it a view intent for
 * Constants.otherAppStoreLink.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import app.effects.Constants;

/**
 * Opens the maker's other apps in the store when the loading dialog's promo image is tapped.
 */
public class PromoAdClickListener implements View.OnClickListener {
    public final VideoCreatingActivity activity;

    public PromoAdClickListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The link is parsed on every tap, and the system chooses which installed app opens it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.otherAppStoreLink)));
    }
}
