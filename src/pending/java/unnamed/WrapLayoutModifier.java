/*
 * A layout node that measures one child with loosened constraints and then fits the child's size
 * back into the incoming ones. The minimum width is kept only for Vertical and the minimum height
 * only for Horizontal; every other minimum drops to 0. With fillCross, the width limit is lifted
 * unless orientation is Vertical, and the height limit unless it is Horizontal. OffsetPainter
 * receives the clamped size and the placeable for placement.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class WrapLayoutModifier extends BaseNode implements LayoutMeasurer {
    public Function2 content;
    public boolean fillCross;
    public ie3 orientation;

    @Override
    public final i77 measure(ComposeScope scope, MeasurableChild measurable, long constraints) {
        int minWidth = this.orientation == ie3.Vertical ? f82.k(constraints) : 0;
        int minHeight = this.orientation == ie3.Horizontal ? f82.j(constraints) : 0;
        int maxWidth;
        if (this.orientation != ie3.Vertical && this.fillCross) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = f82.i(constraints);
        }
        OffsetValue placeable = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, (this.orientation != ie3.Horizontal && this.fillCross) ? Integer.MAX_VALUE : f82.h(constraints)));
        // Loosening can let the child exceed the incoming bounds, so its size is clamped back: a
        // child 500 wide under a 0 to 300 width range reports 300.
        int width = RangeUtils.coerceIn(placeable.width, f82.k(constraints), f82.i(constraints));
        int height = RangeUtils.coerceIn(placeable.height, f82.j(constraints), f82.h(constraints));
        return ComposeScope.layout(scope, width, height, new OffsetPainter(this, width, placeable, height, scope));
    }
}
