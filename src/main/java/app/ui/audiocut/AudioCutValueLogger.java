/*
 * Range seek bar change listener that only writes each intermediate min and max value to the debug
 * log; the fragment argument is not stored.
 */
package app.ui.audiocut;

import android.util.Log;

import com.zenvelin.effectsvideostatusmaker.fragment.AudioCutBottomFragment;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class AudioCutValueLogger implements OnRangeSeekbarChangeListener {


    public AudioCutValueLogger(AudioCutBottomFragment fragment){}

    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        Log.d("CHANGE: ", "valueChanged" + minValue + " " + maxValue);
    }
}
