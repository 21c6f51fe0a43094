/*
 * Forwards range seek bar thumb events to TrimVideoActivity.onRangeSeekChanged, passing the thumb
 * index and value unchanged. Because onSeekStart makes the same call, pressing a thumb without
 * dragging already updates the activity.
 */
package app.handlers;

import com.zenvelin.effectsvideostatusmaker.custom.RangeSeekBarView;
import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import app.ui.seekbar.RangeSeekBarListener;

/**
 * Seek start and every move of a thumb reach the activity. Creation and release events are
 * ignored.
 */
public class TrimRangeSeekListener implements RangeSeekBarListener
{
    public final TrimVideoActivity activity;

    public TrimRangeSeekListener(TrimVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCreate(RangeSeekBarView rangeSeekBarView, int index,
                         float value) {

    }

    @Override
    public void onSeekStart(RangeSeekBarView rangeSeekBarView, int index,
                            float value)
    {
        TrimVideoActivity.onRangeSeekChanged(activity, index, value);
    }

    @Override
    public void onSeek(RangeSeekBarView rangeSeekBarView, int index,
                       float value) {
        TrimVideoActivity.onRangeSeekChanged(activity, index, value);
    }

    /**
     * Releasing a thumb triggers nothing; the value from the last onSeek stays in effect.
     */
    @Override
    public void onSeekStop(RangeSeekBarView rangeSeekBarView, int index,
                           float value) {

    }
}
