/*
 * Recomposition callback that redraws a stat bar chart from the captured modifier, range and two
 * text styles. Kind 0 draws LargeStatBarChart and any other kind draws SmallStatBarChart.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class RangeLambda implements Function2 {

    public final IntRange range;
    public final TextStyle first;
    public final TextStyle second;
    public final Modifier2 source;
    public final byte kind;

    public RangeLambda(Modifier2 source, IntRange range, TextStyle first, TextStyle second, int id, byte kind) {
        this.kind = kind;
        this.source = source;
        this.range = range;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) left;
                ((Integer) right).getClass();
                // The chart always receives updateChangedFlags(1), whatever Integer was passed in.
                // That argument is only cast and checked for null.
                int changeFlags = ChangedFlagsUtil.updateChangedFlags(1);
                AppUtils4.LargeStatBarChart(this.source, this.range, this.first, this.second, composer, changeFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) left;
                ((Integer) right).getClass();
                int changeFlags = ChangedFlagsUtil.updateChangedFlags(1);
                AppUtils4.SmallStatBarChart(this.source, this.range, this.first, this.second, composer, changeFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
