/*
 * Debounced save button for the audio-cut sheet: it hands the seek bar's selected start, truncated
 * to int, to an AudioListActivity host, then dismisses the fragment.
 */
package app.ui.audiocut;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.dashboard.AudioListActivity;
import com.zenvelin.effectsvideostatusmaker.fragment.AudioCutBottomFragment;
import com.zenvelin.effectsvideostatusmaker.fragment.AudioCutBottomFragment_ViewBinding;

public class AudioCutSaveClickListener extends DebouncingOnClickListener {
    public final AudioCutBottomFragment fragment;

    public AudioCutSaveClickListener(AudioCutBottomFragment_ViewBinding binding, AudioCutBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // With any other host, or none, the selection is dropped but the fragment still dismisses.
        if (fragment.getActivity() instanceof AudioListActivity) {
            ((AudioListActivity) fragment.getActivity()).returnSelectedAudio(fragment.crystalRangeSeekbar.getSelectedMinValue().intValue());
        }
        fragment.dismiss();
    }
}
