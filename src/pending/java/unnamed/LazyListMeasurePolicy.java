/*
 * Layout node for a lazy list that decides whether layout may extend past the current items in a
 * given direction, and measures its child at the child's own size. Direction codes are compared
 * through BoundsDirection.same. Codes 5 and 6 are refused when the orientation is Horizontal,
 * codes 3 and 4 when it is Vertical, codes 1 and 2 are accepted for either, and any other code
 * raises an illegal-state error. isForwardDirection turns a code into forward or backward, and
 * reads the layout direction for codes 3 and 4.
 */
package unnamed;

/**
 * 懒加载列表节点：判断能否在指定方向上越界布局，并测量子项。
 */
public final class LazyListMeasurePolicy extends BaseNode implements LayoutMeasurer {
    public static final BeyondBoundsKey BEYOND_BOUNDS_KEY = new BeyondBoundsKey();
    public Config2 orientation;
    public GridMeasurer itemProvider;
    public Source2 density;

    /**
     * Returns true only when the direction fits the orientation and items remain that way: forward
     * needs interval.end below the last index, backward needs interval.start above 0. Example:
     * with 10 items, an end of 9 gives false going forward, and an end of 8 gives true.
     */
    public final boolean canScrollBeyondBounds(BeyondBoundsInterval interval, int i) {
        if (BoundsDirection.same(i, 5) || BoundsDirection.same(i, 6)) {
            if (orientation == Config2.Horizontal) return false;
        } else if (BoundsDirection.same(i, 3) || BoundsDirection.same(i, 4)) {
            if (orientation == Config2.Vertical) return false;
        } else if (!BoundsDirection.same(i, 1) && !BoundsDirection.same(i, 2)) {
            ChaCha20Poly1305ProtoSerialization.throwIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        if (isForwardDirection(i) ? interval.end < itemProvider.itemCount() - 1 : interval.start > 0) {
            return true;
        }
        return false;
    }

    /**
     * Codes 2 and 6 are forward and codes 1 and 5 backward; for code 3, forward means Rtl, and for
     * code 4 it means Ltr.
     */
    public final boolean isForwardDirection(int i) {
        if (BoundsDirection.same(i, 1)) return false;
        if (BoundsDirection.same(i, 2)) return true;
        if (BoundsDirection.same(i, 5)) return false;
        if (BoundsDirection.same(i, 6)) return true;
        if (BoundsDirection.same(i, 3)) {
            LayoutDirection layoutDirection = DensityUtils.requireLayoutNode(this).layoutDirection;
            switch (layoutDirection) {
                case Ltr:
                    return false;
                case Rtl:
                    return true;
                default:
                    ErrorReporter3.unreachable();
                    break;

            }
        } else if (BoundsDirection.same(i, 4)) {
            LayoutDirection layoutDirection = DensityUtils.requireLayoutNode(this).layoutDirection;
            switch (layoutDirection) {
                case Ltr:
                    return true;
                case Rtl:
                    return false;
                default:
                    ErrorReporter3.unreachable();
                    break;
            }
        } else {
            ChaCha20Poly1305ProtoSerialization.throwIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
        }
        // Reached only when an error helper returns instead of throwing, and the answer is then
        // backward.
        return false;
    }

    /**
     * Measures the child with the given long value and reports a layout exactly the child's width
     * and height, placing it through a PlaceableLambda.
     */
    @Override
    public final MeasureOutcome measure(ComposeScope scope, Environment2 measurable, long scaleByWorld) {
        OffsetValue offsetValue = measurable.measure(scaleByWorld);
        return ComposeScope.layout(scope, offsetValue.width, offsetValue.height, new PlaceableLambda(offsetValue, (byte) 5));
    }
}
