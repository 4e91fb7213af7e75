/*
 * Placement callback for one measured placeable inside a minWidth by minHeight area. Sizes and
 * offsets are packed as two 32-bit ints in a long, with width or x in the high half and height or
 * y in the low half. invoke computes the offset and hands it to ChangeSet.placeAt.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteringLayoutBlock extends BaseLambda implements Function1 {
    public final long contentSize;
    public final int minWidth;
    public final int minHeight;
    public final ComposeScope measureScope;
    public final OffsetValue placeable;

    public CenteringLayoutBlock(AlignedBoxPolicy policy, long contentSize, int minWidth, int minHeight,
            ComposeScope measureScope, OffsetValue placeable) {
       super(1);
       this.contentSize = contentSize;
       this.minWidth = minWidth;
       this.minHeight = minHeight;
       this.measureScope = measureScope;
       this.placeable = placeable;
    }

    // Places the content at the top-start corner of the available space, mirrored for right-to-left layouts.
    @Override
    public final Object invoke(Object o) {
       ChangeSet scope = (ChangeSet) o;
       long available = (long) minWidth << 32 | minHeight & 0xffffffffL;
       LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
       long size = this.contentSize;
       float halfFreeWidth = ((int) (available >> 32) - (int) (size >> 32)) / 2.0F;
       float halfFreeHeight = ((int) (available & 0xffffffffL) - (int) (size & 0xffffffffL)) / 2.0F;
       // Bias is -1 for left-to-right and +1 otherwise. With width 100 and content 40,
       // halfFreeWidth is 30, so x becomes 0 or 60; y is always 0.
       float horizontalBias = layoutDirection == LayoutDirection.Ltr ? -1.0F : -1.0F * -1.0F;
       float y = (1.0F + -1.0F) * halfFreeHeight;
       int x = Math.round((horizontalBias + 1.0F) * halfFreeWidth);
       long offset = Math.round(y) & 0xffffffffL | (long) x << 32;
       ChangeSet.placeAt(scope, placeable, offset);
       return Unit.INSTANCE;
    }
}
