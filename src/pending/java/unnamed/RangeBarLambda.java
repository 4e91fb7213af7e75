/*
 * Compose restart lambda that re-invokes one of two range bar composables with the captured range,
 * style, modifier, color and size. Kind 0 calls rangeBar, and any other kind calls
 * rangeBarVariant, both with identical arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class RangeBarLambda implements Function2 {

    public final byte kind;
    public final IntRange range;
    public final qlb style;
    public final Modifier2 modifier;
    public final long color;
    public final SizeSpec size;
    public final int changed;
    public final byte changed1;

    public RangeBarLambda(IntRange intRange, qlb textStyle, Modifier2 modifier2, long j, SizeSpec sizeSpec, int i, int i2, byte kind) {
        this.kind = kind;
        this.range = intRange;
        this.style = textStyle;
        this.modifier = modifier2;
        this.color = j;
        this.size = sizeSpec;
        this.changed = i;
        // Narrowed to a byte, so values above 127 wrap: 200 is stored as -56 and is passed on as
        // -56.
        this.changed1 = (byte) i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed1) {
        switch (this.kind) {
            case 0:
                ((Integer) changed1).getClass();
                // The low bit of changed is set before updateChangedFlags, so a stored 6 goes in
                // as 7.
                ComposeSupport.rangeBar(this.range, this.style, this.modifier, this.color, this.size, (o12) composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            default:
                ((Integer) changed1).getClass();
                ComposeSupport.rangeBarVariant(this.range, this.style, this.modifier, this.color, this.size, (o12) composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }
}
