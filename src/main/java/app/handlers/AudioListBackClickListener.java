/*
 * Routes a click on the audio list screen's back control to AudioListActivity.onClickBack.
 * DebouncingOnClickListener drops clicks that come too close together before doClick runs.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.AudioListActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.AudioListActivity_ViewBinding;

public class AudioListBackClickListener extends DebouncingOnClickListener {
    public final AudioListActivity activity;

    public AudioListBackClickListener(AudioListActivity_ViewBinding binding, AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
