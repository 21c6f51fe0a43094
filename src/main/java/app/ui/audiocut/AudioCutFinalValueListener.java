/*
 * Runs when a range seek bar drag ends: it logs both bounds, shows them formatted in the
 * fragment's start and end labels, and seeks playback to the new start only when the host is
 * AudioListActivity.
 */
package app.ui.audiocut;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.dashboard.AudioListActivity;
import com.zenvelin.effectsvideostatusmaker.fragment.AudioCutBottomFragment;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class AudioCutFinalValueListener implements OnRangeSeekbarFinalValueListener {
    public final AudioCutBottomFragment fragment;

    public AudioCutFinalValueListener(AudioCutBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finalValue(Number minValue, Number maxValue) {
        Log.d("CHANGE: ", "finalValue" + minValue + " " + maxValue);
        fragment.cutStartTextView.setText(fragment.formatTime(minValue.intValue()));
        fragment.cutEndTextView.setText(fragment.formatTime(maxValue.intValue()));
        // Any other host, or a detached fragment whose getActivity() is null, fails instanceof, so
        // only the labels update.
        if (fragment.getActivity() instanceof AudioListActivity) {
            ((AudioListActivity) fragment.getActivity()).seekPlayback(minValue.intValue());
        }
    }
}
