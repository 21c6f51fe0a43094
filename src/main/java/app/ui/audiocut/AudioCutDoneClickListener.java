package app.ui.audiocut;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvelin.effectsvideostatusmaker.fragment.AudioCutBottomFragment;
import com.zenvelin.effectsvideostatusmaker.fragment.AudioCutBottomFragment_ViewBinding;

public class AudioCutDoneClickListener extends DebouncingOnClickListener {
    public final AudioCutBottomFragment fragment;

    public AudioCutDoneClickListener(AudioCutBottomFragment_ViewBinding binding, AudioCutBottomFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls only the fragment's dismiss(); unlike the save listener, it hands no selection to the host.
     */
    @Override
    public void doClick(View view) {
        fragment.dismiss();
    }
}
