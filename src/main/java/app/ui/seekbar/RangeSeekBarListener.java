/*
 * Callbacks for a RangeSeekBarView's thumbs, each passing the thumb index and its value at
 * creation, seek start, seeking and seek stop.
 */
package app.ui.seekbar;

import com.zenvelin.effectsvideostatusmaker.custom.RangeSeekBarView;

public interface RangeSeekBarListener {
    void onCreate(RangeSeekBarView seekBar, int index, float value);

    void onSeekStop(RangeSeekBarView seekBar, int index, float value);

    void onSeekStart(RangeSeekBarView seekBar, int index, float value);

    void onSeek(RangeSeekBarView seekBar, int index, float value);
}
