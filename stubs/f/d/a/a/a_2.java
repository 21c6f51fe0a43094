// Stand-in for CrystalRangeSeekbar's change listener: told the selected range on every move.
package f.d.a.a;

public interface a_2 {
    void a(Number minValue, Number maxValue);
}
