/*
 * A click handler that keeps a HomeVideoListAdapter and uses the adapter's context to open the
 * store search link Constants.otherAppStoreLink.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.adapter.HomeVideoListAdapter;

import app.effects.Constants;

/**
 * Opens the maker's other apps in the store when the grid's static ad card is tapped.
 */
public class StaticAdClickListener implements View.OnClickListener {
    public final HomeVideoListAdapter adapter;

    public StaticAdClickListener(HomeVideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is not used, so any view given this listener opens the same link.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.otherAppStoreLink)));
    }
}
