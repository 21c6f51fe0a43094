// Stand-in for CrystalRangeSeekbar's final-value listener: told the selected range once a drag ends.
package f.d.a.a;

public interface b_2 {
    void a(Number minValue, Number maxValue);
}
