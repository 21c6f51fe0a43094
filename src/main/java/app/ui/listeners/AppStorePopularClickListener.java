/*
 * Handles a tap on one app in the popular-apps list. With no network it only shows a toast. With a
 * network it logs the app's name through AppStoreActivity and opens its URL with an ACTION_VIEW
 * intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.adapter.AppStorePopularAdapter;
import com.zenvelin.effectsvideostatusmaker.dashboard.AppStoreActivity;

import app.util.MediaUtils;

public class AppStorePopularClickListener implements View.OnClickListener {

    public final AppStorePopularAdapter adapter;
    public final int position;

    public AppStorePopularClickListener(final AppStorePopularAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // adapter.context must be an AppStoreActivity, because the online branch casts it before
        // logging; position is fixed when the listener is created.
        if (!MediaUtils.isNetworkAvailable(this.adapter.context)) {
            Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
        	((AppStoreActivity)this.adapter.context).logAppClick(this.adapter.apps.get(this.position).name);
            String url = this.adapter.apps.get(this.position).url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.adapter.context.startActivity(intent);
        }
    }
}
