// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarFinalValueListener: told the selected range once a drag ends.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
