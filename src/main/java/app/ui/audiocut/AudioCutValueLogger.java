package app.ui.audiocut;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.fragment.AudioCutBottomFragment;

import f.d.a.a.a_2;

public class AudioCutValueLogger implements a_2 {


    public AudioCutValueLogger(AudioCutBottomFragment fragment){}

    /**
     * Only logs intermediate range changes; the labels update from the final-value listener.
     */
    @Override
    public void a(Number minValue, Number maxValue) {
        Log.d("CHANGE: ", "valueChanged" + minValue + " " + maxValue);
    }
}
