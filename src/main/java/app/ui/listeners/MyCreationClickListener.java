/*
 * Opens VideoPlayActivity for the tapped saved video, passing the file path at the captured
 * position under Constants.savedFilePathKey.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.zenvelin.effectsvideostatusmaker.adapter.MyCreationAdapter;
import com.zenvelin.effectsvideostatusmaker.dashboard.MyCreationActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import app.effects.Constants;

public class MyCreationClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
        public final int position;

    public MyCreationClickListener(final MyCreationAdapter adapter, final int position) {
            this.adapter = adapter;
            this.position = position;
        }

    @Override
    public void onClick(final View v) {
            // The activity is started for a result with request code 2 through MyCreationActivity,
            // so adapter.context must be that activity, and its onActivityResult sees the result
            // under that code.
            Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
            intent.putExtra(Constants.savedFilePathKey, adapter.videoPaths.get(position));
            ((MyCreationActivity)adapter.context).startActivityForResult(intent, 2);
    }
}
