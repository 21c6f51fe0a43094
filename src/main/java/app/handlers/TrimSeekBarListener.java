/*
 * Connects the trim screen's SeekBar to TrimVideoActivity. Touching the bar pauses the player, and
 * every progress change goes through clampProgress along with the fromUser flag. Lifting the
 * finger seeks to the bar's position.
 */
package app.handlers;

import android.widget.SeekBar;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

public class TrimSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final TrimVideoActivity activity;

    public TrimSeekBarListener(TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TrimVideoActivity.clampProgress(activity, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        TrimVideoActivity.pausePlayer(activity);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TrimVideoActivity.seekToProgress(activity, seekBar);
    }
}
